/*
 * Screen that lets the user pick one language from the list held by SessionManager and returns it
 * to the caller as an activity result. The list is sorted by name, a first-letter position index
 * is built from it, and both go to LanguageAdapter, whose rows are drawn with a fast-scroll
 * decoration. Typing in the search field runs the adapter's filter, which replaces the shown rows
 * and rebuilds that same index. Tapping a row returns its name and code at once, while the done
 * button returns only the name of the checked row.
 */
package translate.translation.translator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import translate.translation.translator.R;
import translate.translation.translator.adapter.LanguageAdapter;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.FastScrollDecoration;
import translate.translation.translator.utils.KeyboardUtils;
import translate.translation.translator.utils.SessionManager;

public class LanguageActivity extends AppCompatActivity {

    private String selectedLang, selectedLangCode;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private CompositeDisposable disposables;
    private ProgressDialog progressDialog;
    private List<LanguageModel> languages;
    private SessionManager sessionManager;
    private Button doneButton;
    private EditText searchEdit;
    HashMap<String, Integer> sectionIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        KeyboardUtils.hideKeyboard(this);
        if (getIntent() != null) {
            // The "lang" extra only picks the action bar title: "from" or "to", compared without
            // case; any other value keeps the default title.
            String lang = getIntent().getStringExtra("lang");
            if (lang.equalsIgnoreCase("from")) {
                Log.d("LanguageActivity", "onCreate: from");
                getSupportActionBar().setTitle("Select From Language");
            } else if (lang.equalsIgnoreCase("to")) {
                Log.d("LanguageActivity", "onCreate: to");
                getSupportActionBar().setTitle("Select To Language");
            }

        }
        initViews();
    }

    private void initViews() {
        doneButton = findViewById(R.id.btnDone);
        recyclerView = findViewById(R.id.fsrLanguages);
        searchEdit = findViewById(R.id.edt_search);

        languages = new ArrayList<>();
        sessionManager = new SessionManager();

        // A null list from the session is replaced by an empty one, so sorting, indexing and the
        // adapter all work with zero rows.
        languages = sessionManager.getLanguages();
        if (languages == null)
            languages = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Sorting must come before buildSectionIndex because the index stores positions in sorted
        // order; for example Afrikaans, Albanian, Bengali give A to 0 and B to 2.
        Collections.sort(languages, new LanguageComparator());
        sectionIndex = buildSectionIndex(languages);
        // The adapter receives these same list and map objects, so its filter later clears and
        // refills sectionIndex in place.
        adapter = new LanguageAdapter(languages, sectionIndex);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new FastScrollDecoration(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        disposables = new CompositeDisposable();
        progressDialog = new ProgressDialog(this);

        doneButton.setOnClickListener(v -> onDoneClicked(v));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches pass the raw text to the filter, so every edit refilters. An empty
                // field brings back the full list, and a spaces-only query like "  " is trimmed to
                // an empty pattern inside the filter, which every name contains.
                if (s.toString().trim().length() > 0) {
                    adapter.getFilter().filter(s.toString());
                } else if (s.toString().trim().length() == 0) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
        adapter.setOnItemClickListener((v, position) -> onLanguageSelected(v, position));
    }

    private void onDoneClicked(View v) {
        KeyboardUtils.hideKeyboard(this, searchEdit);
        // Reads whichever row the adapter reports as checked in the shown list, so a checked
        // language hidden by the current search counts as no selection.
        selectedLang = adapter.getSelectedLanguageName();
        Log.d("LanguageActivity", "initViews: " + selectedLang);
        Toast.makeText(LanguageActivity.this, "" + selectedLang, Toast.LENGTH_SHORT).show();
        if (selectedLang != null) {
            // Only the name goes back from here; the code extra is added only when a row is
            // tapped.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selectedLang", selectedLang);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            Toast.makeText(LanguageActivity.this, "Please select Lang", Toast.LENGTH_SHORT).show();
        }
    }

    private void onLanguageSelected(View v, int position) {
        // NO_POSITION comes from a holder no longer bound to a row, such as one tapped while being
        // removed, so there is nothing to return.
        if (position == RecyclerView.NO_POSITION)
            return;
        // The position is in the filtered list, which getItem also reads, so the tapped row and
        // the returned language match while a search is active.
        LanguageModel language = adapter.getItem(position);
        selectedLang = language.getName();
        selectedLangCode = language.getCode();
        Log.d("LanguageActivity", "initViews: " + selectedLang);
        if (selectedLang != null) {
            KeyboardUtils.hideKeyboard(this);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selectedLang", selectedLang);
            returnIntent.putExtra("selectedLangCode", selectedLangCode);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            // Called right after finish so that closing the screen uses a fade instead of the
            // default transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Toast.makeText(LanguageActivity.this, "Please select Lang", Toast.LENGTH_SHORT).show();
        }
    }


    // Maps each first letter to the position of the first language starting with it.
    private HashMap<String, Integer> buildSectionIndex(List<LanguageModel> items) {
        // A LinkedHashMap keeps letters in the order first met, which is the sorted order of the
        // list. Each name needs at least one character for substring(0, 1).
        HashMap<String, Integer> indexMap = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).getName();
            String section = name.substring(0, 1).toUpperCase();
            if (!indexMap.containsKey(section)) {
                indexMap.put(section, i);
            }
        }
        return indexMap;
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive, so capitals sort before
     * lowercase and "Zulu" comes before "afrikaans". Anything that is not a LanguageModel compares
     * as an empty name and sorts first.
     */
    public class LanguageComparator implements Comparator<Object> {
        @Override
        public int compare(Object e1, Object e2) {
            String name1 = "";
            String name2 = "";
            if (e1 instanceof LanguageModel) {
                name1 = ((LanguageModel) e1).getName();
            }
            if (e2 instanceof LanguageModel) {
                name2 = ((LanguageModel) e2).getName();
            }
            return name1.compareTo(name2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes what the composite holds when the screen leaves the foreground. The checks skip
        // the call when initViews has not created it or it is already disposed.
        if (disposables != null)
            if (!disposables.isDisposed())
                disposables.dispose();
    }
}
