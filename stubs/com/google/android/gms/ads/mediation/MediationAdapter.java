package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the ad SDK's mediation adapter type, named in ad requests.
 */
public interface MediationAdapter {
}
