/*
 * The loaded flag is its only ad state. Callbacks are posted to the main looper and read whichever
 * listener is set when they run.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Stand-in for the ad SDK's interstitial: a(gy) loads one and tells the listener onAdLoaded() on
 * the main thread; a() says whether one is loaded; b() shows it, which uses it up, and the listener
 * hears onAdClosed() when the person leaves it.
 */
public final class hb {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public hb(Context context) {
    }

    public void a(AdListener adListener) {
        this.listener = adListener;
    }

    public void a(fs appEventListener) {
    }

    public void a(RewardedVideoAdListener rewardedListener) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean immersive) {
    }

    public void a(gy request) {
        loaded = true;
        tell(true);
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            tell(false);
        }
    }

    private void tell(final boolean loaded) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdClosed();
                }
            }
        });
    }
}
