package toolpackage;

import android.app.Activity;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

/**
 * Holds the interstitial ad of an activity and asks for the next one.
 */
public class InterstitialHelper {

    public h interstitialAd;

    public InterstitialHelper(Activity activity) {
        interstitialAd = new h(activity);
    }

    /**
     * Loads the next ad; whoever holds the helper shows it once it has loaded.
     */
    public void loadInterstitial() {
        interstitialAd.a(new c_2.a_2().a());
    }
}
