package translate.translation.translator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import translate.translation.translator.R;
import translate.translation.translator.adapter.LanguageAdapter;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.FastScrollRecyclerView;
import translate.translation.translator.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private static LanguageModel language(String code, String name, boolean checked) {
        LanguageModel language = new LanguageModel(code, name);
        language.setChecked(checked);
        return language;
    }

    /** Saves the list as the app does, then opens the picker for "from". */
    private LanguageActivity open(LanguageModel... languages) {
        new SessionManager().saveLanguages(Arrays.asList(languages));
        Intent intent = new Intent().putExtra("lang", "from");
        ActivityController<LanguageActivity> controller =
                Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        return controller.get();
    }

    private LanguageActivity openSample() {
        return open(language("fr", "French", true), language("en", "English", false),
                language("ar", "Arabic", false), language("hy", "Armenian", false),
                language("bn", "Bengali", false));
    }

    private static LanguageAdapter adapterOf(Activity activity) {
        FastScrollRecyclerView list = activity.findViewById(R.id.fsrLanguages);
        return (LanguageAdapter) list.getAdapter();
    }

    private static List<String> shownNames(Activity activity) {
        LanguageAdapter adapter = adapterOf(activity);
        String[] names = new String[adapter.getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = adapter.getItem(i).getName();
        }
        return Arrays.asList(names);
    }

    @Test
    public void pickerShowsTitleSortedListCheckMarkAndLetterIndex() {
        LanguageActivity activity = openSample();

        assertEquals("Select From Language", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Arabic", "Armenian", "Bengali", "English", "French"), shownNames(activity));
        assertEquals("{A=0, B=2, E=3, F=4}", adapterOf(activity).getPositionMap().toString());

        FastScrollRecyclerView list = activity.findViewById(R.id.fsrLanguages);
        View french = list.getLayoutManager().findViewByPosition(4);
        View english = list.getLayoutManager().findViewByPosition(3);
        assertEquals(View.VISIBLE, french.findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void searchFiltersByCaseInsensitiveSubstringAndBlankRestoresAll() {
        LanguageActivity activity = openSample();
        EditText search = activity.findViewById(R.id.edt_search);

        // On a device performFiltering runs on a worker thread: it must leave the rows the list binds from alone.
        ReflectionHelpers.callInstanceMethod(adapterOf(activity).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "ENG"));
        assertEquals(5, adapterOf(activity).getItemCount());

        search.setText("ENG");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Bengali", "English"), shownNames(activity));

        search.setText("  ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shownNames(activity).size());
    }

    @Test
    public void tapReturnsNameAndCodeOfTheShownItem() {
        LanguageActivity activity = openSample();
        EditText search = activity.findViewById(R.id.edt_search);
        search.setText("arm");
        shadowOf(Looper.getMainLooper()).idle();

        // A tap while the rows are being rebuilt has no position: nothing is picked.
        FastScrollRecyclerView list = activity.findViewById(R.id.fsrLanguages);
        adapterOf(activity).notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        list.getLayoutManager().findViewByPosition(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Armenian", result.getStringExtra("selectedLang"));
        assertEquals("hy", result.getStringExtra("selectedLangCode"));
    }

    @Test
    public void doneReturnsTheCheckedLanguageOrAsksForOne() {
        LanguageActivity withChecked = openSample();
        withChecked.findViewById(R.id.btnDone).performClick();
        assertTrue(withChecked.isFinishing());
        assertEquals("French", shadowOf(withChecked).getResultIntent().getStringExtra("selectedLang"));
        assertNull(shadowOf(withChecked).getResultIntent().getStringExtra("selectedLangCode"));

        LanguageActivity noneChecked = open(language("en", "English", false));
        noneChecked.findViewById(R.id.btnDone).performClick();
        assertFalse(noneChecked.isFinishing());
        assertEquals("Please select Lang", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sidebarDrawsLettersScrollsToALettersFirstRowAndHidesOverlayAfterRelease() {
        String[] names = {"Afrikaans", "Albanian", "Amharic", "Arabic", "Basque", "Belarusian", "Bengali",
                "Bosnian", "Catalan", "Chinese", "Croatian", "Czech", "Danish", "Dutch", "Welsh", "Zulu"};
        LanguageModel[] languages = new LanguageModel[names.length];
        for (int i = 0; i < names.length; i++) {
            languages[i] = language("c" + i, names[i], false);
        }
        LanguageActivity activity = open(languages);
        FastScrollRecyclerView list = activity.findViewById(R.id.fsrLanguages);
        List<String> drawn = new ArrayList<>();
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(Arrays.asList("A", "B", "C", "D", "W", "Z"), drawn);

        // The row of "Z", the sixth section, in the sidebar column; the touch as the list itself gets it.
        float x = list.sidebarLeft + list.sidebarWidth / 2;
        float y = list.sidebarTop + 5.5f * list.itemHeight;
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Z", list.currentSection);
        assertTrue(list.overlayShown);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(15, layoutManager.findLastVisibleItemPosition());

        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(list.overlayShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(list.overlayShown);

        // With vertical padding the letters are drawn lower by the top padding; a touch on the drawn "C" picks it.
        list.setPadding(0, (int) list.itemHeight, 0, (int) list.itemHeight);
        y = list.getPaddingTop() + list.sidebarTop + 2.5f * list.itemHeight;
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("C", list.currentSection);
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        assertEquals("C", list.currentSection);
    }
}
