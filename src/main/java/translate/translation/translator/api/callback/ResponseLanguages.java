/*
 * Gson target for the language-list response: dirs holds the returned list of strings and langs
 * holds the nested object, and each stays null when its key is absent.
 */
package translate.translation.translator.api.callback;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ResponseLanguages {

    @SerializedName("dirs")
    private List<String> dirs = null;
    @SerializedName("langs")
    private  LangsCode langs;

    public List<String> getDirs() {
        return dirs;
    }

    public LangsCode getLangs() {
        return langs;
    }
}
