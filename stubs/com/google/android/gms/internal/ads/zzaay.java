// Stand-in for AdMob's internal NativeAdOptions wrapper (zzaay).
package com.google.android.gms.internal.ads;

import c.e.b.b.a.t.c_2;

public class zzaay {
    public final c_2 options;

    public zzaay(c_2 options) {
        this.options = options;
    }
}
