package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's video options type.
 */
public final class gi {
}
