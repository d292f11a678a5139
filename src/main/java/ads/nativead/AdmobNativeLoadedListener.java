package ads.nativead;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.f.a.a.ui.coins.CoinAnimationCallback;

import common.util.AppUtils;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.peldelin.todolist.task.R;

/**
 * Receives a loaded AdMob unified native ad, stores it on its NativeAdRequest, and renders it into
 * the owning NativeAdLoader's container. The loader is reached through the request's listener
 * field, and its optional listener is treated as a CoinAnimationCallback. Rendering happens once
 * per loader, guarded by loader.loaded, and it reads loader.request rather than this listener's
 * own request. The event "adnative_loaded" is logged on every callback, whether or not anything
 * was drawn.
 */
public class AdmobNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdRequest request;


    public AdmobNativeLoadedListener(NativeAdRequest request) {
        this.request = request;
    }


    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        Log.d("AdmobNative", "onAdFailedToLoad: admob loaded");

        // The ad and the loaded flag are stored before any rendering, so the request is marked
        // loaded even when no loader is attached.
        request.nativeAd = ad;
        request.loaded = true;


        NativeAdCallback callback = request.listener;



        if (callback != null) {
            NativeAdLoader loader = (NativeAdLoader) callback;


            // The coin animation container is made visible and its number view hidden. This
            // happens on every load, before the guard below decides whether to render.
            if (loader.listener!=null){
                CoinAnimationCallback animationCallback = (CoinAnimationCallback) loader.listener;
                animationCallback.container.setVisibility(View.VISIBLE);
                animationCallback.container.findViewById(R.id.number).setVisibility(View.GONE);
            }


            // loader.loaded stops a second ad from replacing one already shown. The check reads
            // loader.request, so the loader must point at a request that has loaded, normally this
            // same one.
            if (!loader.loaded && loader.request.loaded) {
                AppUtils.logEvent("adnative_show");

                NativeAdContainer container = loader.container;

                UnifiedNativeAd nativeAdData = (UnifiedNativeAd) loader.request.nativeAd;
                // The row is inflated without a parent; it is attached later to the container's
                // adContainer.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(container.context).inflate(R.layout.native_admob_listitem, null);




                // The asset views are registered with the ad view before setNativeAd(), so the SDK
                // can track them.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                ((TextView) adView.getHeadlineView()).setText(nativeAdData.getHeadline());
                // A missing body or call-to-action uses INVISIBLE, which keeps the row layout
                // stable. A missing icon uses GONE below, which collapses its space.
                if (nativeAdData.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAdData.getBody());
                }


                if (nativeAdData.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getCallToActionView()).setText(nativeAdData.getCallToAction());
                }


                if (nativeAdData.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdData.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }


                adView.setNativeAd(nativeAdData);

                // Existing children are cleared first, so the frame holds exactly one ad view.
                container.adContainer.removeAllViews();
                container.adContainer.addView(adView);
                // The loader is marked loaded before the animation callback runs. A later load
                // callback for this loader therefore skips rendering.
                loader.loaded = true;
                if (loader.listener!=null){
                    CoinAnimationCallback animationCallback = (CoinAnimationCallback) loader.listener;
                    animationCallback.onAnimationEnd();
                }



            }
        }



        AppUtils.logEvent("adnative_loaded");

    }
}
