/*
 * Gives an activity one interstitial ad by forwarding every call to a single hb created with the
 * given context. Loading takes a built AdRequest, and isLoaded reports straight from hb. Nothing
 * here shows the ad when loading ends, so show() must be called separately.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.fs;
import com.google.android.gms.internal.hb;

public final class InterstitialAd {
    private final hb a;

    public InterstitialAd(Context context) {
        this.a = new hb(context);
    }

    /**
     * The listener always goes to hb. It is also passed as fs only if it implements fs, and null
     * clears that too. A non-fs listener leaves the earlier fs value in place.
     */
    public void setAdListener(AdListener adListener) {
        this.a.a(adListener);
        if (adListener != null && adListener instanceof fs) {
            this.a.a((fs) adListener);
        } else if (adListener == null) {
            this.a.a((fs) null);
        }
    }

    public void loadAd(AdRequest adRequest) {
        // hb receives the wrapped gy, not the AdRequest itself.
        this.a.a(adRequest.a());
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.a.a(listener);
    }

    /**
     * setAdUnitId and setImmersiveMode both call hb.a, and only the argument type tells the two
     * overloads apart.
     */
    public void setAdUnitId(String str) {
        this.a.a(str);
    }

    public void setImmersiveMode(boolean z) {
        this.a.a(z);
    }

    public boolean isLoaded() {
        return this.a.a();
    }

    public void show() {
        this.a.b();
    }
}
