/*
 * Only keeps the callbacks it is given.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the ad SDK's wrapper that hands video lifecycle callbacks to the controller.
 */
public final class hi {
    final VideoController.VideoLifecycleCallbacks callbacks;

    public hi(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
