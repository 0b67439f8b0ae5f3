/*
 * Keeps one InterstitialAd per activity. Each loadInterstitial call builds a fresh request from an
 * empty AdRequest.Builder, so the request carries only the DEVICE_ID_EMULATOR that the builder's
 * constructor adds.
 */
package toolpackage;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad of an activity and asks for the next one.
 */
public class InterstitialHelper {

    public InterstitialAd interstitialAd;

    public InterstitialHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
    }

    /**
     * Loads the next ad; whoever holds the helper shows it once it has loaded.
     */
    public void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
