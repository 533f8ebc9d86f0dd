package translate.translation.translator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translate.translation.translator.activity.MainActivity;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.SessionManager;

/**
 * The host's part of a start, left out of the test run: Robolectric creates AppController and
 * MainActivity as a phone would; this waits for the language list and prints the main screen.
 * See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<LanguageModel> languages = null;
        for (long end = System.currentTimeMillis() + 10_000; languages == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            languages = new SessionManager().getLanguages();
        }
        System.out.println("Main screen: " + activity.getTitle());
        System.out.println("  from: " + ((Button) activity.findViewById(R.id.btnFrom)).getText()
                + "  to: " + ((Button) activity.findViewById(R.id.btnTo)).getText());
        System.out.println("  input: " + ((TextView) activity.findViewById(R.id.edtInput)).getHint());
        System.out.println("  languages loaded: " + (languages == null ? 0 : languages.size()));
        if (languages != null) {
            for (LanguageModel language : languages) {
                System.out.println("    " + language.getCode() + " " + language.getName());
            }
        }
    }
}
