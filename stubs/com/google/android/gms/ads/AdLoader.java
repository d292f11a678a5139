// Stand-in for AdMob's AdLoader (com.google.android.gms.ads.AdLoader): loading a request delivers a
// native ad at once to the loaded listener given to the builder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzve;

public class AdLoader {
    public final Context context;
    public final zzve builder;

    public AdLoader(Context context, zzve builder) {
        this.context = context;
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        if (builder.loadedListener != null) {
            builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test Ad", "Ad unit " + builder.adUnitId, "Open", null));
        }
        if (builder.adListener != null) builder.adListener.onAdLoaded();
    }
}
