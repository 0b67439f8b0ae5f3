/*
 * Declares only a(hi), which may throw RemoteException.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's video controller, which takes the lifecycle callbacks.
 */
public interface gw {
    void a(hi callbacks) throws RemoteException;
}
