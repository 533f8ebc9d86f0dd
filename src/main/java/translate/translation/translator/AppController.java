/*
 * Application subclass that stores itself in a static field at process start, starts the mobile
 * ads SDK and passes one bundled font asset to FontOverrider for each of four typeface family
 * names. It also reports whether the device has a connected network. isOnline reads the stored
 * instance, so it only works after onCreate has assigned it.
 */
package translate.translation.translator;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

import translate.translation.translator.utils.FontOverrider;

public class AppController extends Application {

    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    public static boolean isOnline() {
        return instance.hasActiveNetwork();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        FontOverrider.setDefaultFont(this, "DEFAULT", "openSans.ttf");
        FontOverrider.setDefaultFont(this, "MONOSPACE", "openSans.ttf");
        FontOverrider.setDefaultFont(this, "SERIF", "openSans.ttf");
        FontOverrider.setDefaultFont(this, "SANS_SERIF", "openSans.ttf");
    }

    public boolean hasActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no network at all, so both null and a not-connected network
        // give false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
