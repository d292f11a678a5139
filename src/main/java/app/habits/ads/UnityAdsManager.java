/*
 * Maps each reward source to a Unity placement name and reports finished rewarded plays to
 * RewardManager. Readiness checks, interstitial display and event logging are thin wrappers over
 * UnityAds and DeviceUtils.
 */
package app.habits.ads;

import android.app.Activity;

import app.reward.CoinsSource;
import app.reward.RewardManager;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import common.util.DeviceUtils;

/**
 * Unity Ads placements: one rewarded placement per reward source plus "interstitial". The
 * listener passed to UnityAds.initialize hands rewarded results to RewardManager.
 */
public class UnityAdsManager {

    public static final IUnityAdsListener listener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // A finished placement reports only if its name equals one built by getPlacementId, so
            // interstitial finishes report nothing.
            for (CoinsSource source : CoinsSource.values()) {
                if (getPlacementId(source).equals(placementId)) {
                    // Only a COMPLETED finish counts as success. Skipped or errored plays still
                    // report a failed result and a close.
                    RewardManager.notifyResult(result == UnityAds.FinishState.COMPLETED, source);
                    RewardManager.notifyClosed();
                }
            }
        }
    };

    public static String getPlacementId(CoinsSource source) {
        // E.g. a source named DAILY gives "rewarded_daily".
        return "rewarded_" + source.name().toLowerCase();
    }

    public static boolean isPlacementReady(String placementId) {
        return UnityAds.isReady(placementId);
    }

    public static void showInterstitial(Activity activity) {
        UnityAds.show(activity, "interstitial");
    }

    public static void trackEvent(CoinsSource source, String event) {
        DeviceUtils.logEvent(source, event, "unity");
    }
}
