/*
 * Holds the state for one native ad slot: target container, ad unit, request and whether an ad has
 * been rendered.
 */
package ads.nativead;

import android.content.Context;

public class NativeAdLoader implements NativeAdCallback {

    public Context context;
    public NativeAdContainer container;

    /**
     * The AdMob loaded listener casts a non-null value here to CoinAnimationCallback.
     */
    public LoaderListener listener;

    public String adUnitId = "amid";


    public NativeAdRequest request;

    /**
     * This flag is set true by AdmobNativeLoadedListener after rendering, and it blocks
     * re-rendering into the same container.
     */
    public boolean loaded = false;



    public interface  LoaderListener{
        void onAnimationEnd();
    }

    public NativeAdLoader(Context ctx,String id, NativeAdContainer view){

        context = ctx;
        adUnitId = id;
        container = view;
    }

    public void onError(String error) {

    }


}
