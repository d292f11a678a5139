// Stand-in for AdMob's internal AdListener wrapper (zzadv).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class zzadv {
    public final AdListener listener;

    public zzadv(AdListener listener) {
        this.listener = listener;
    }
}
