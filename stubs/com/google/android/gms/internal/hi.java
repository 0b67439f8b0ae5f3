package com.google.android.gms.internal;

import com.google.android.gms.ads.i;

/**
 * Stand-in for the ad SDK's wrapper that hands video lifecycle callbacks to the controller.
 */
public final class hi {
    final i.VideoLifecycleCallbacks callbacks;

    public hi(i.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
