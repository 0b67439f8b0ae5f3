/*
 * The constructor and every builder method ignore their arguments and keep no state.
 */
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.Date;

/**
 * Stand-in for the ad SDK's internal ad request and its builder a_2, whose settings the
 * stand-in's loads do not look at. a is the test device id of the emulator.
 */
public final class gy {
    public static final String a = "EMULATOR";

    public gy(a_2 builder) {
    }

    public static final class a_2 {
        public void a(int gender) {
        }

        public void a(Location location) {
        }

        public void a(Class<? extends MediationAdapter> adapter, Bundle extras) {
        }

        public void a(String keyword) {
        }

        public void a(Date birthday) {
        }

        public void a(boolean manualImpressions) {
        }

        public void b(String testDevice) {
        }

        public void b(boolean childDirected) {
        }

        public void c(String device) {
        }
    }
}
