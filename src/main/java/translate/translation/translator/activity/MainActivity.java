package translate.translation.translator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import translate.translation.translator.AppController;
import translate.translation.translator.R;
import translate.translation.translator.api.TranslateApi;
import translate.translation.translator.api.TranslateApiFactory;
import translate.translation.translator.api.callback.ResponseLanguages;
import translate.translation.translator.models.LanguageModel;
import translate.translation.translator.utils.AppRater;
import translate.translation.translator.utils.KeyboardUtils;
import translate.translation.translator.utils.SessionManager;

public class MainActivity extends AppCompatActivity {

    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private TranslateApi api;
    private SessionManager sessionManager;
    private EditText inputEdit;
    private Button fromButton, toButton;
    private TextView resultText;
    private String fromCode = "en", toCode = "fr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        inputEdit = findViewById(R.id.edtInput);
        fromButton = findViewById(R.id.btnFrom);
        toButton = findViewById(R.id.btnTo);
        resultText = findViewById(R.id.txtResult);
        fromButton.setOnClickListener(v -> openLanguages("from", fromCode, REQUEST_FROM));
        toButton.setOnClickListener(v -> openLanguages("to", toCode, REQUEST_TO));
        findViewById(R.id.btnTranslate).setOnClickListener(v -> translate());

        api = TranslateApiFactory.createApi();
        sessionManager = new SessionManager();
        AppRater.showPromptIfNeeded(this, getSupportFragmentManager());
        List<LanguageModel> languages = sessionManager.getLanguages();
        if ((languages == null || languages.isEmpty()) && AppController.isOnline()) {
            disposables.add(api.getLanguages(KeyboardUtils.selectedApiKey, "en")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveLanguages, this::showError));
        }
    }

    // Turns the answer's "langs" (code -> name) into the list the picker shows.
    private void saveLanguages(ResponseLanguages response) {
        Gson gson = new Gson();
        Map<String, String> langs = gson.fromJson(gson.toJsonTree(response.getLangs()),
                new TypeToken<Map<String, String>>() {}.getType());
        List<LanguageModel> languages = new ArrayList<>();
        for (Map.Entry<String, String> lang : langs.entrySet()) {
            languages.add(new LanguageModel(lang.getKey(), lang.getValue()));
        }
        sessionManager.saveLanguages(languages);
    }

    // Marks the current language checked, so the picker shows it and Done returns it.
    private void openLanguages(String lang, String currentCode, int requestCode) {
        List<LanguageModel> languages = sessionManager.getLanguages();
        if (languages != null) {
            for (LanguageModel language : languages) {
                language.setChecked(language.getCode().equals(currentCode));
            }
            sessionManager.saveLanguages(languages);
        }
        startActivityForResult(new Intent(this, LanguageActivity.class).putExtra("lang", lang), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Done returns only the name of the checked language, which is the current one.
        String code = data.getStringExtra("selectedLangCode");
        if (requestCode == REQUEST_FROM) {
            fromButton.setText(data.getStringExtra("selectedLang"));
            fromCode = code != null ? code : fromCode;
        } else if (requestCode == REQUEST_TO) {
            toButton.setText(data.getStringExtra("selectedLang"));
            toCode = code != null ? code : toCode;
        }
    }

    private void translate() {
        String text = inputEdit.getText().toString();
        if (text.trim().isEmpty()) {
            Toast.makeText(this, "Please enter text", Toast.LENGTH_SHORT).show();
        } else if (!AppController.isOnline()) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        } else {
            disposables.add(api.translate(KeyboardUtils.selectedApiKey, text, fromCode + "-" + toCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> resultText.setText(TextUtils.join("\n", response.getText())),
                            this::showError));
        }
    }

    private void showError(Throwable error) {
        Toast.makeText(this, "Service error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
