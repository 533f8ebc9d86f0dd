/*
 * Holds the choice of translation API key and two ways of hiding the soft keyboard through
 * InputMethodManager.
 */
package translate.translation.translator.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Random;

public class KeyboardUtils {
    public static String API_KEY = "YOUR_TRANSLATE_API_KEY";
    private static String backupApiKey = "YOUR_BACKUP_TRANSLATE_API_KEY";

    private static String[] apiKeys={backupApiKey,API_KEY};
    /**
     * Picked once when the class loads, at random from the two keys; reassigning API_KEY
     * afterwards does not change it.
     */
    public static String selectedApiKey = apiKeys[new Random().nextInt(apiKeys.length)];

    /**
     * Hide keyboard method
     *
     * @param editText {@link EditText} the current focused {@link EditText}
     */
    public static void hideKeyboard(Context context, EditText editText) {
        // Any exception, such as one from a null manager or a null EditText, is printed and
        // swallowed, so the caller never sees a failure.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * {@link KeyboardUtils} hide keyboard from the {@link Activity}
     *
     * @param activity {@link Activity}
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);

        if (imm == null) return;

        View view = activity.getCurrentFocus();

        // When nothing has focus, a new unattached View is used instead, so the call still has a
        // view to take a window token from.
        if (view == null) view = new View(activity);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
