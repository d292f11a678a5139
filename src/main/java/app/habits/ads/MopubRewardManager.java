package app.habits.ads;

import app.remoteconfig.RemoteConfigManager;
import app.reward.CoinsSource;
import app.reward.RewardManager;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

/**
 * MoPub rewarded videos: one ad unit per reward source, loaded at start-up and again after each
 * close; the SDK's results go to RewardManager.
 */
public class MopubRewardManager {

    public static final MoPubRewardedVideoListener listener = new MoPubRewardedVideoListener() {
        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            for (CoinsSource source : CoinsSource.values()) {
                if (adUnitIds.contains(getPlacementId(source))) {
                    RewardManager.notifyResult(reward.isSuccessful(), source);
                }
            }
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            RewardManager.notifyClosed();
            load(adUnitId);
        }
    };

    public static String getPlacementId(CoinsSource source) {
        return "YOUR_MOPUB_REWARD_AD_UNIT_ID_" + source.name();
    }

    /** Called from HabitsApplication.initMoPub. */
    public static void init() {
        MoPubRewardedVideos.setRewardedVideoListener(listener);
        for (CoinsSource source : CoinsSource.values()) {
            load(getPlacementId(source));
        }
    }

    public static void load(String adUnitId) {
        // The request rate "ad_reward_rate" gates loads, as it gates Unity's initialisation.
        if (RemoteConfigManager.shouldShowRewardAd("reward_mopub")) {
            MoPubRewardedVideos.loadRewardedVideo(adUnitId);
        }
    }
}
