// Stand-in for AdMob's internal UnifiedNativeAd loaded-listener wrapper (zztt).
package com.google.android.gms.internal.ads;

import c.e.b.b.a.t.k;

public class zztt {
    public final k.b_2 listener;

    public zztt(k.b_2 listener) {
        this.listener = listener;
    }
}
