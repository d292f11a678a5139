// Stand-in for AdMob's internal NativeAdOptions wrapper (zzaay).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzaay {
    public final NativeAdOptions options;

    public zzaay(NativeAdOptions options) {
        this.options = options;
    }
}
