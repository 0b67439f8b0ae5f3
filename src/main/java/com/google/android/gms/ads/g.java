/*
 * Wraps a single gi field and returns it unchanged through a().
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.gi;
import com.google.android.gms.internal.ob;

@ob
public final class g {
    private gi a;

    public gi a() {
        return this.a;
    }
}
