/*
 * Collects ad-request settings in a builder and freezes them into a gy. Every Builder owns one
 * gy.a_2, and each setter forwards its argument to a method of that object and returns the same
 * Builder, so calls can be chained. build() passes the gy.a_2 to a new gy, and AdRequest.a() hands
 * that gy out, which is how InterstitialAd.loadAd reaches it. InterstitialHelper uses a builder
 * with no settings, so its requests carry only what the constructor adds.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.gy;

import java.util.Date;

/**
 * An immutable request, created only through Builder, that wraps the gy built from the builder's
 * state.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = gy.a;
    private final gy b;

    private AdRequest(Builder builder) {
        this.b = new gy(builder.a);
    }

    /**
     * Returns the same gy on every call; it is made once, in the constructor.
     */
    public gy a() {
        return b;
    }

    public final static class Builder {
        private final gy.a_2 a;

        public Builder() {
            this.a=new gy.a_2();
            // Every new builder passes DEVICE_ID_EMULATOR to b() before any other setting.
            this.a.b(AdRequest.DEVICE_ID_EMULATOR);
        }


        public Builder setGender(int i) {
            this.a.a(i);
            return this;
        }

        public Builder setLocation(Location location) {
            this.a.a(location);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> cls, Bundle bundle) {
            this.a.a(cls, bundle);
            // cls and bundle must be non-null. With AdMobAdapter and "_emulatorLiveAds" set to
            // true, DEVICE_ID_EMULATOR is also passed to c().
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.c(AdRequest.DEVICE_ID_EMULATOR);
            }
            return this;
        }

        public Builder a(String str) {
            this.a.a(str);
            return this;
        }

        public Builder setBirthday(Date date) {
            this.a.a(date);
            return this;
        }

        public Builder a(boolean z) {
            this.a.a(z);
            return this;
        }

        /**
         * Each call creates a new AdRequest from the current state, so the builder can be used again.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }

        /**
         * Goes to the same b() that the constructor already called with DEVICE_ID_EMULATOR, so
         * that id has always been passed before any id given here.
         */
        public Builder addTestDevice(String str) {
            this.a.b(str);
            return this;
        }

        public Builder b(boolean z) {
            this.a.b(z);
            return this;
        }
    }
}
