package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.gy;

import java.util.Date;

/**
 * An immutable request, created only through a_2, that wraps the gy built from the builder's
 * state.
 */
public final class c_2 {
    public static final String a = gy.a;
    private final gy b;

    private c_2(a_2 builder) {
        this.b = new gy(builder.a);
    }

    public gy a() {
        return b;
    }

    public final static class a_2 {
        private final gy.a_2 a;

        public a_2() {
            this.a=new gy.a_2();
            // Every new builder passes the constant a to b() before any other setting.
            this.a.b(c_2.a);
        }


        public a_2 a(int i) {
            this.a.a(i);
            return this;
        }

        public a_2 a(Location location) {
            this.a.a(location);
            return this;
        }

        public a_2 a(Class<? extends MediationAdapter> cls, Bundle bundle) {
            this.a.a(cls, bundle);
            // cls and bundle must be non-null. With AdMobAdapter and "_emulatorLiveAds" set to
            // true, the constant a is also passed to c().
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.c(c_2.a);
            }
            return this;
        }

        public a_2 a(String str) {
            this.a.a(str);
            return this;
        }

        public a_2 a(Date date) {
            this.a.a(date);
            return this;
        }

        public a_2 a(boolean z) {
            this.a.a(z);
            return this;
        }

        /**
         * Each call creates a new c_2 from the current state, so the builder can be used again.
         */
        public c_2 a() {
            return new c_2(this);
        }

        public a_2 b(String str) {
            this.a.b(str);
            return this;
        }

        public a_2 b(boolean z) {
            this.a.b(z);
            return this;
        }
    }
}
