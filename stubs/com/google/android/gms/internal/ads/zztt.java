// Stand-in for AdMob's internal UnifiedNativeAd loaded-listener wrapper (zztt).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zztt {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public zztt(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
