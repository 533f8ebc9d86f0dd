package translate.translation.translator.api.callback;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TranslateResponse {

    @SerializedName("text")
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
