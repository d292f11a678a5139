// Stand-in for AdMob's AdLoader (c.e.b.b.a.c_2): loading a request delivers a native ad at once
// to the loaded listener given to the builder.
package c.e.b.b.a;

import android.content.Context;

import c.e.b.b.a.t.k;

import com.google.android.gms.internal.ads.zzve;

public class c_2 {
    public final Context context;
    public final zzve builder;

    public c_2(Context context, zzve builder) {
        this.context = context;
        this.builder = builder;
    }

    public void a(d_2 request) {
        if (builder.loadedListener != null) {
            builder.loadedListener.a(new k("Test Ad", "Ad unit " + builder.adUnitId, "Open", null));
        }
        if (builder.adListener != null) builder.adListener.onAdLoaded();
    }
}
