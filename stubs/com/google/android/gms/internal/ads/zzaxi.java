// Stand-in for AdMob's internal logger (zzaxi): zzc logs an error, zzd a warning.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzaxi {
    public static void zzc(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zzd(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
