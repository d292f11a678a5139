// Stand-in for AdMob's internal native AdLoader builder (zzve): keeps the listeners and options;
// zzor() hands itself to the AdLoader (c.e.b.b.a.c_2).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import c.e.b.b.a.b_2;
import c.e.b.b.a.t.c_2;
import c.e.b.b.a.t.k;

public class zzve {
    public final Context context;
    public final String adUnitId;
    public b_2 adListener;
    public c_2 options;
    public k.b_2 loadedListener;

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
