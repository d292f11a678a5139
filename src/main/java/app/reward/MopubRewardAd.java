/*
 * Adapts MoPub rewarded video to RewardAd. Its rank and show-rate gate come from remote config key
 * "reward_mopub", with priority 1 when no value is set. Readiness and display go through the MoPub
 * SDK, using the placement MopubRewardManager maps from the CoinsSource.
 */
package app.reward;

import android.app.Activity;

import app.habits.ads.MopubRewardManager;
import app.remoteconfig.RemoteConfigManager;

import common.util.DeviceUtils;

import com.mopub.mobileads.MoPubRewardedVideos;

public class MopubRewardAd implements RewardAd {
    @Override
    public int getPriority() {
        Integer priority = RemoteConfigManager.getRewardPriority("reward_mopub");
        return priority!=null?priority:1;
    }

    @Override
    public boolean isEnabled(CoinsSource source) {
        return  RemoteConfigManager.shouldShowRewardAdByShowRate("reward_mopub");
    }


    @Override
    public void show(CoinsSource source, Activity activity) {
        MoPubRewardedVideos.showRewardedVideo(MopubRewardManager.getPlacementId(source));
        // The show event is logged after the SDK call, whether or not a video was ready.
        DeviceUtils.logEvent(source,"show","mopub");
    }

    @Override
    public boolean isAvailable(CoinsSource source) {
        return MoPubRewardedVideos.hasRewardedVideo(MopubRewardManager.getPlacementId(source));
    }
}
