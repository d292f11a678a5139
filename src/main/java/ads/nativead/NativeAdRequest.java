/*
 * Carries one native ad request's context, unit id and callback, plus the loaded result filled in
 * by the AdMob listeners.
 */
package ads.nativead;

import android.content.Context;

public class NativeAdRequest {

    public boolean loaded = false;
    /**
     * On success this holds a UnifiedNativeAd, which AdmobNativeLoadedListener casts back from
     * Object.
     */
    public Object nativeAd;

    /**
     * When this is non-null, the AdMob listeners cast it to NativeAdLoader.
     */
    public NativeAdCallback listener;

    public Context context;
    public String unitId;

    public NativeAdRequest(Context ctx,String id, NativeAdCallback callback){
        context = ctx;
        unitId = id;
        listener = callback;


    }



    public void setFailed(boolean failed){

    }

}
