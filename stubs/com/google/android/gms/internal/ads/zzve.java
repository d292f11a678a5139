// Stand-in for AdMob's internal native AdLoader builder (zzve): keeps the listeners and options;
// zzor() hands itself to the AdLoader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zzve {
    public final Context context;
    public final String adUnitId;
    public AdListener adListener;
    public NativeAdOptions options;
    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public zzve(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(zzadv listener) throws RemoteException {
        adListener = listener.listener;
    }

    public void zza(zzaay options) throws RemoteException {
        this.options = options.options;
    }

    public void zzb(zztt listener) throws RemoteException {
        loadedListener = listener.listener;
    }

    public zzve zzor() throws RemoteException {
        return this;
    }
}
