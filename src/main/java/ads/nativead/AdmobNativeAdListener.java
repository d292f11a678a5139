/*
 * Handles a failed AdMob native-ad load for a NativeAdRequest, flagging the request and forwarding
 * the error code as text to the loader that owns it.
 */
package ads.nativead;

import android.util.Log;

import app.common.text.util.StringJoiner;

import common.util.AppUtils;

import com.google.android.gms.ads.AdListener;

public class AdmobNativeAdListener extends AdListener {

    public final NativeAdRequest request;

    public AdmobNativeAdListener(NativeAdRequest request){
        this.request = request;
    }

    @Override
    public void onAdFailedToLoad(int errorCode){
        Log.d("AdmobNative", "onAdFailedToLoad: admob failed"+errorCode);


        request.setFailed(true);

        NativeAdCallback callback = request.listener;

        if(callback!=null){
            String error = StringJoiner.format("",errorCode);
            // Any non-null listener is assumed to be a NativeAdLoader. Another NativeAdCallback
            // implementation would throw ClassCastException here.
            NativeAdLoader nativeAdLoader = (NativeAdLoader)callback;
            nativeAdLoader.onError(error);

        }
        AppUtils.logEvent("adnative_failed");
    }

}
