// Stand-in for AdMob's internal AdListener wrapper (zzadv).
package com.google.android.gms.internal.ads;

import c.e.b.b.a.b_2;

public class zzadv {
    public final b_2 listener;

    public zzadv(b_2 listener) {
        this.listener = listener;
    }
}
