/*
 * Pairs a video controller gw with the app's VideoLifecycleCallbacks, whichever of the two arrives
 * first. setVideoLifecycleCallbacks stores the callbacks and, when a controller is present, hands
 * them to it wrapped in a new hi. a(gw) stores the controller and replays any stored callbacks
 * onto it. Both run under the lock a, so a controller and callbacks set from different threads
 * can't miss each other.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.gw;
import com.google.android.gms.internal.hi;
import com.google.android.gms.internal.ob;
import com.google.android.gms.internal.sa;

/**
 * Fields b and c are read and written only while holding the lock a.
 */
@ob
public final class VideoController {
    private gw b;
    private final Object a = new Object();
    private VideoLifecycleCallbacks c;

    /**
     * Returns null until a(gw) has been called with a controller.
     */
    public gw a() {
        gw controller;
        synchronized (this.a) {
            controller = this.b;
        }
        return controller;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        // A null argument throws here, before the lock is taken.
        Preconditions.checkNotNull(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = videoLifecycleCallbacks;
            if (this.b != null) {
                try {
                    // A RemoteException is logged and dropped, and the callbacks stay stored in c.
                    this.b.a(new hi(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    sa.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Stored callbacks are replayed onto the new controller, so callbacks set before a controller
     * arrives still apply. The nested lock is reentrant.
     */
    public void a(gw controller) {
        synchronized (this.a) {
            this.b = controller;
            if (this.c != null) {
                setVideoLifecycleCallbacks(this.c);
            }
        }
    }

    /**
     * a() does nothing by default, so subclasses override only what they need.
     */
    public static abstract class VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
