package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b_2;
import com.google.android.gms.internal.fs;
import com.google.android.gms.internal.hb;

public final class h {
    private final hb a;

    public h(Context context) {
        this.a = new hb(context);
    }

    /**
     * The listener always goes to hb. It is also passed as fs only if it implements fs, and null
     * clears that too. A non-fs listener leaves the earlier fs value in place.
     */
    public void a(AdListener adListener) {
        this.a.a(adListener);
        if (adListener != null && adListener instanceof fs) {
            this.a.a((fs) adListener);
        } else if (adListener == null) {
            this.a.a((fs) null);
        }
    }

    public void a(c_2 adRequest) {
        // hb receives the wrapped gy, not the c_2 itself.
        this.a.a(adRequest.a());
    }

    public void a(b_2 listener) {
        this.a.a(listener);
    }

    public void a(String str) {
        this.a.a(str);
    }

    public void a(boolean z) {
        this.a.a(z);
    }

    public boolean a() {
        return this.a.a();
    }

    public void b() {
        this.a.b();
    }
}
