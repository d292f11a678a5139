/*
 * Builds Vungle placement ids from reward sources and plays them with one shared callback. That
 * callback reports the outcome to RewardManager and reloads the same placement. Every rewarded
 * placement is loaded once SDK initialisation succeeds.
 */
package app.habits.ads;

import app.remoteconfig.RemoteConfigManager;
import app.reward.CoinsSource;
import app.reward.RewardManager;

import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import common.util.DeviceUtils;

/**
 * Vungle placements: one rewarded placement per reward source, loaded once the SDK has started
 * and again after each play, plus the interstitial placement.
 */
public class VungleAdsManager {

    public static final String INTERSTITIAL = "VUNGLE_PLACEMENT_ID";

    public static final PlayAdCallback playCallback = new PlayAdCallback() {
        @Override
        public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
            for (CoinsSource source : CoinsSource.values()) {
                // An interstitial end matches no source, so it reports nothing and nothing in this
                // class reloads it after the play.
                if (getPlacementId(source).equals(placementId)) {
                    RewardManager.notifyResult(completed, source);
                    RewardManager.notifyClosed();
                    // Reloading right after the close readies the placement for its next play,
                    // subject to the remote-config gate in loadReward.
                    loadReward(source);
                }
            }
        }
    };

    public static String getPlacementId(CoinsSource source) {
        // E.g. a source named DAILY gives "VUNGLE_REWARD_PLACEMENT_ID_DAILY".
        return "VUNGLE_REWARD_PLACEMENT_ID_" + source.name();
    }

    public static boolean isPlacementReady(String placementId) {
        return Vungle.canPlayAd(placementId);
    }

    public static void loadInterstitial() {
        Vungle.loadAd(INTERSTITIAL, null);
    }

    public static void showInterstitial() {
        Vungle.playAd(INTERSTITIAL, new AdConfig(), playCallback);
    }

    /**
     * Plays without checking isPlacementReady, and logs "show" whether or not the play starts.
     */
    public static void showAd(CoinsSource source) {
        Vungle.playAd(getPlacementId(source), new AdConfig(), playCallback);
        DeviceUtils.logEvent(source, "show", "vungle");
    }

    public static void loadReward(CoinsSource source) {
        // The request rate "ad_reward_rate" gates loads, as it gates Unity's initialisation.
        if (RemoteConfigManager.shouldShowRewardAd("reward_vungle")) {
            Vungle.loadAd(getPlacementId(source), null);
        }
    }

    /** HabitsApplication.VungleInitCallback extends this. */
    public static class InitListener implements InitCallback {
        @Override
        public void onSuccess() {
            // Each rewarded placement is loaded through loadReward, so the remote-config gate
            // applies to each one.
            for (CoinsSource source : CoinsSource.values()) {
                loadReward(source);
            }
        }
    }
}
