// Stand-in for AdMob's internal client factory (zzuv): zzok() gives the factory, zzb(..) a native AdLoader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzuv {
    private static final zzuv INSTANCE = new zzuv();

    public static zzuv zzok() {
        return INSTANCE;
    }

    public zzve zzb(Context context, String adUnitId, zzaju adapterCreator) {
        return new zzve(context, adUnitId);
    }
}
