package translate.translation.translator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import translate.translation.translator.R;
import translate.translation.translator.activity.MainActivity;
import translate.translation.translator.models.LanguageModel;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private static final String PAGE = "details?id=translate.translation.translator";

    @Before
    public void setUp() {
        // A saved list keeps the main screen from calling the service.
        new SessionManager().saveLanguages(Collections.singletonList(new LanguageModel("en", "English")));
    }

    /** Starts the main screen and returns the rating prompt it shows, or null. */
    private static AppRater start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppRater) {
                return (AppRater) fragment;
            }
        }
        return null;
    }

    private static Intent clickAndGetStarted(AppRater prompt, int buttonId) {
        prompt.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isAdded());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void promptShowsOnTheThirdStartAndRateOpensTheStorePageForGood() {
        assertNull(start());
        assertNull(start());
        AppRater prompt = start();

        Intent store = clickAndGetStarted(prompt, R.id.btnPositive);
        assertEquals(Uri.parse("market://" + PAGE), store.getData());
        for (int i = 0; i < 4; i++) {
            assertNull(start());
        }
    }

    @Test
    public void noThanksStopsThePromptForGood() {
        start();
        start();
        assertNull(clickAndGetStarted(start(), R.id.btnNegative));
        for (int i = 0; i < 4; i++) {
            assertNull(start());
        }
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppIsThere() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        start();
        start();
        assertEquals(web.getData(), clickAndGetStarted(start(), R.id.btnPositive).getData());
    }
}
