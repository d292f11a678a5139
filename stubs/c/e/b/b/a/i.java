// Stand-in for AdMob's InterstitialAd (c.e.b.b.a.i) and its internal delegate (field a):
// a requested ad loads at once; shown, it opens and closes through the listener.
package c.e.b.b.a;

import android.content.Context;
import android.util.Log;

public class i {
    public final Delegate a = new Delegate();

    public i(Context context) {}

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public static class Delegate {
        b_2 listener;
        String adUnitId;
        boolean loaded;

        public void setAdUnitId(String id) {
            adUnitId = id;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void zza(d_2.Params request) {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        }

        public void show() {
            if (!loaded) return;
            loaded = false;
            Log.i("AdMob", "interstitial shown: " + adUnitId);
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        }
    }
}
