package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for the ad SDK's own mediation adapter.
 */
public final class AdMobAdapter implements MediationAdapter {
}
