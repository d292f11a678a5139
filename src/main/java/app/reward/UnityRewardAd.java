/*
 * Adapts Unity Ads to RewardAd. Its rank and show-rate gate come from remote config key
 * "reward_unity", with priority 3 when no value is set.
 */
package app.reward;

import android.app.Activity;

import app.habits.ads.UnityAdsManager;
import app.remoteconfig.RemoteConfigManager;

import com.unity3d.ads.UnityAds;

public class UnityRewardAd implements RewardAd {
    @Override
    public int getPriority() {
        Integer priority = RemoteConfigManager.getRewardPriority("reward_unity");
        return priority!=null?priority:3;
    }

    @Override
    public boolean isEnabled(CoinsSource source) {
        return RemoteConfigManager.shouldShowRewardAdByShowRate("reward_unity");
    }

    @Override
    public void show(CoinsSource source, Activity activity) {
        String placement = UnityAdsManager.getPlacementId(source);
        // Readiness is checked again, and any exception is swallowed. A failing show leaves
        // nothing on screen and tracks no event, because trackEvent runs only after UnityAds.show
        // returns.
        try {
            if (UnityAdsManager.isPlacementReady(placement)){
                UnityAds.show(activity,placement);
                UnityAdsManager.trackEvent(source,"show");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isAvailable(CoinsSource source) {
        return UnityAdsManager.isPlacementReady(UnityAdsManager.getPlacementId(source));
    }
}
