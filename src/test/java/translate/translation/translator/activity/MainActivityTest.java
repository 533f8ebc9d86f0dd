package translate.translation.translator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import translate.translation.translator.R;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.KeyboardUtils;
import translate.translation.translator.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("translate.api.url", server.url("/api/v1.5/").toString());
        // The calls run on the test's thread; their results still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty("translate.api.url");
        server.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private MainActivity launchWithLanguages() {
        new SessionManager().saveLanguages(Arrays.asList(new LanguageModel("en", "English"),
                new LanguageModel("fr", "French"), new LanguageModel("de", "German")));
        return launch();
    }

    private RecordedRequest translate(MainActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtInput)).setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        idle();
        return server.getRequestCount() == 0 ? null : server.takeRequest();
    }

    @Test
    public void startLoadsAndSavesTheLanguageList() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"dirs\":[\"en-fr\"],\"langs\":{\"en\":\"English\",\"fr\":\"French\"}}"));
        launch();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1.5/tr.json/getLangs", request.getPath());
        assertEquals("key=" + KeyboardUtils.selectedApiKey + "&ui=en", request.getBody().readUtf8());
        Map<String, String> saved = new HashMap<>();
        for (LanguageModel language : new SessionManager().getLanguages()) {
            saved.put(language.getCode(), language.getName());
        }
        assertEquals(Map.of("en", "English", "fr", "French"), saved);
    }

    @Test
    public void offlineStartMakesNoCallAndTranslateSaysSo() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();

        assertEquals(null, translate(activity, "hello"));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void translateSendsTextAndPairAndShowsTheAnswer() throws Exception {
        MainActivity activity = launchWithLanguages();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"lang\":\"en-fr\",\"text\":[\"bonjour\"]}"));

        RecordedRequest request = translate(activity, "hello");
        assertEquals("/api/v1.5/tr.json/translate", request.getPath());
        assertEquals("key=" + KeyboardUtils.selectedApiKey + "&text=hello&lang=en-fr", request.getBody().readUtf8());
        assertEquals("bonjour", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void emptyInputAndServiceErrorsGiveAToast() throws Exception {
        MainActivity activity = launchWithLanguages();
        assertEquals(null, translate(activity, "  "));
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());

        server.enqueue(new MockResponse().setResponseCode(501).setBody(
                "{\"code\":501,\"message\":\"The specified translation direction is not supported\"}"));
        translate(activity, "hello");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Service error"));
        assertEquals("", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void fromButtonOpensThePickerAndThePickedLanguageIsUsed() throws Exception {
        MainActivity activity = launchWithLanguages();
        activity.findViewById(R.id.btnFrom).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("from", started.getStringExtra("lang"));
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, started).setup().get();
        // Sorted: English, French, German; English is the current "from" language.
        picker.findViewById(R.id.btnDone).performClick();
        assertEquals("English", shadowOf(picker).getResultIntent().getStringExtra("selectedLang"));

        picker = Robolectric.buildActivity(LanguageActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.fsrLanguages);
        list.getLayoutManager().findViewByPosition(2).performClick();
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("German", ((Button) activity.findViewById(R.id.btnFrom)).getText().toString());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"lang\":\"de-fr\",\"text\":[\"bonjour\"]}"));
        assertTrue(translate(activity, "hallo").getBody().readUtf8().endsWith("&lang=de-fr"));
    }
}
