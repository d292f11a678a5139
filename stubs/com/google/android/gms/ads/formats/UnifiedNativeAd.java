// Stand-in for AdMob's UnifiedNativeAd (com.google.android.gms.ads.formats.UnifiedNativeAd), its
// Image and its OnUnifiedNativeAdLoadedListener.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * A concrete class with a public constructor here, whereas AdMob's UnifiedNativeAd is abstract and
 * built by the SDK.
 */
public class UnifiedNativeAd {
    private final String headline, body, callToAction;
    private final Image icon;

    public UnifiedNativeAd(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
