/*
 * Decides on each call whether to show a rate-this-app dialog, and shows it as a DialogFragment. A
 * launch counter and the time of the last prompt live in the APP_RATER preferences. Once the
 * counter passes its limit, the counter resets and the dialog appears. Either dialog button sets
 * DISABLED, after which the counter stops advancing and the prompt never shows again.
 */
package translate.translation.translator.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import translate.translation.translator.R;

public class AppRater extends DialogFragment {
    /**
     * Traced from empty preferences: the first two calls store LAUNCHES 1 and 2, which are not
     * above 2. The third call stores 3. Since the wait is zero, the prompt shows as long as the
     * clock has moved past the LAST_PROMPT stamped on the first call, and LAUNCHES then goes back
     * to 0.
     */
    public static void showPromptIfNeeded(final Context context, final FragmentManager fm) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor pEdit = prefs.edit();
        final long DAYS_UNTIL_PROMPT = 0;//Min number of days
        final long LAUNCHES_UNTIL_PROMPT = 2;//Min number of launches
        long currentTime = System.currentTimeMillis();
        long launch_count = prefs.getInt("LAUNCHES", 0);
        long lastPromptTime = prefs.getLong("LAST_PROMPT", 0);

        // Zero means no stamp yet, so the first call records the current time.
        if (lastPromptTime == 0) {
            lastPromptTime = currentTime;
            pEdit.putLong("LAST_PROMPT", lastPromptTime);
        }
        boolean launchedEnough = false;

        if (!prefs.getBoolean("DISABLED", false)) {
            launch_count++;
            launchedEnough = launch_count > LAUNCHES_UNTIL_PROMPT;
            pEdit.putInt("LAUNCHES", (int) launch_count);

            if (launchedEnough) {
                long millisecondsToWait = (1000 * DAYS_UNTIL_PROMPT);
                launchedEnough = currentTime > lastPromptTime +
                        millisecondsToWait;
            }
        }


        if (launchedEnough) {
            pEdit.putInt("LAUNCHES", 0)
                    .putLong("LAST_PROMPT", System.currentTimeMillis()).commit();

            AppRater fragment = new AppRater();
            fragment.show(fm, null);
        } else {
            // Commit still runs here, so the incremented counter and any new stamp are saved
            // synchronously.
            pEdit.commit();
        }


    }
    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences("APP_RATER", Context.MODE_PRIVATE);
    }



    /**
     * Tries the store's market scheme first, and falls back to the web page when no activity
     * handles that scheme.
     */
    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking resolveActivity first means that with no handler for the URL the call does
        // nothing instead of throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.rate_dialog_layout, null, false);
        builder.setView(view);
        Button negative = view.findViewById(R.id.btnNegative);
        Button positive = view.findViewById(R.id.btnPositive);
        negative.setOnClickListener(this::onNoThanksClicked);
        positive.setOnClickListener(this::onRateClicked);
        return builder.create();
    }
    private void onNoThanksClicked(View view) {
        getPrefs(getActivity()).edit().putBoolean("DISABLED", true).commit();
        dismiss();
    }

    private void onRateClicked(View view) {
        rateApp(getActivity());
        getPrefs(getActivity()).edit().putBoolean("DISABLED", true).commit();
        dismiss();

    }

}
