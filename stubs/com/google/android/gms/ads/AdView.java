/*
 * Extends TextView, unlike the SDK's AdView, which is a ViewGroup.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view: a plain placeholder that shows the word "Ad". A load
 * tells the listener on the main thread: loaded, or failed when no ad unit is set.
 */
public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads an ad for the request. The listener is read when the result arrives, so one set
     * after this call still hears it.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                // A missing unit or size reports a failure here, whereas the SDK's loadAd throws
                // IllegalStateException instead.
                if (TextUtils.isEmpty(adUnitId) || adSize == null) {
                    adListener.onAdFailedToLoad(AdListener.ERROR_CODE_INVALID_REQUEST);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
