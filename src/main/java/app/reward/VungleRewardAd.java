/*
 * Adapts Vungle to RewardAd. Its rank and show-rate gate come from remote config key
 * "reward_vungle", with priority 2 when no value is set, so by default it sits between MoPub and
 * Unity.
 */
package app.reward;

import android.app.Activity;

import app.habits.ads.VungleAdsManager;
import app.remoteconfig.RemoteConfigManager;

import com.vungle.warren.Vungle;

public class VungleRewardAd implements RewardAd {
    @Override
    public int getPriority() {
        Integer priority = RemoteConfigManager.getRewardPriority("reward_vungle");
        return priority!=null?priority:2;
    }

    @Override
    public boolean isEnabled(CoinsSource source) {
        return RemoteConfigManager.shouldShowRewardAdByShowRate("reward_vungle");
    }

    @Override
    public void show(CoinsSource source, Activity activity) {
        // Display and tracking are left wholly to VungleAdsManager, and readiness is not checked
        // again here.
        VungleAdsManager.showAd(source);
    }

    @Override
    public boolean isAvailable(CoinsSource source) {
        return Vungle.canPlayAd(VungleAdsManager.getPlacementId(source));
    }
}
