/*
 * Stores the language list as JSON in the ApplicationPreference preferences and reads it back with
 * Gson. The prefs and editor are static and are reassigned by every new instance.
 */
package translate.translation.translator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import translate.translation.translator.AppController;
import translate.translation.translator.models.LanguageModel;

public class SessionManager {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static SessionManager instance;
    /**
     * This field is set before the constructor body runs, and the constructor needs it to open the
     * preferences.
     */
    private Context context = AppController.getInstance();


    public SessionManager() {
        instance = this;
        prefs = context.getSharedPreferences("ApplicationPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void saveLanguages(List<LanguageModel> languageList) {
        Gson gson = new Gson();
        String json = gson.toJson(languageList);
        editor.putString("languageList", json);
        // apply writes to disk asynchronously, but the in-memory value is readable at once.
        editor.apply();
    }

    public List<LanguageModel> getLanguages() {
        Gson gson = new Gson();
        String json = prefs.getString("languageList", "");
        Log.d("SessionManager", "getUser: " + json);
        Type type = new TypeToken<List<LanguageModel>>() {}.getType();
        // When nothing has been saved, the default is an empty string, for which Gson returns null
        // rather than an empty list.
        return gson.fromJson(json, type);
    }
}
