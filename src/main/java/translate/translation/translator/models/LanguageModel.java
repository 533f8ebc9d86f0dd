package translate.translation.translator.models;

/**
 * One language of the picker: its service code, its name, and whether it is the current one.
 */
public class LanguageModel {

    private String code;
    private String name;
    private boolean checked;

    public LanguageModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
