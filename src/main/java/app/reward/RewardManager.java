/*
 * Chooses which ad network shows a rewarded ad for a coin source and relays the outcome. An
 * instance holds the three network wrappers. show stores the listener in the static current, sorts
 * the wrappers by priority, and shows the first ready and enabled ad, or else the first ready one.
 * The static notifyResult and notifyClosed forward to whichever listener show stored last, and do
 * nothing when none is stored.
 */
package app.reward;

import android.app.Activity;

import app.habits.ads.MopubRewardManager;
import app.habits.ads.UnityAdsManager;
import app.habits.ads.VungleAdsManager;

import com.mopub.mobileads.MoPubRewardedVideos;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RewardManager {
    public static RewardManager instance;

    public List<RewardAd> ads = new ArrayList<>();
    public static RewardListener current;

    /**
     * Uses the same readiness checks as the three isAvailable methods, so true means show will
     * find an ad, if only through the fallback loop.
     */
    public static boolean hasAvailable(CoinsSource source){
        boolean mopub = MoPubRewardedVideos.hasRewardedVideo(MopubRewardManager.getPlacementId(source));
        boolean unity = UnityAdsManager.isPlacementReady(UnityAdsManager.getPlacementId(source));
        boolean vungle = Vungle.canPlayAd(VungleAdsManager.getPlacementId(source));
        return mopub||unity||vungle;
    }

    public static void notifyResult(boolean value,CoinsSource source){
        if (current!=null){
            current.onResult(value,source);
        }
    }

    public static void notifyClosed(){
        if (current!=null){
            current.onClose();
        }
    }


    public RewardManager(){
        ads.add(new MopubRewardAd());
        ads.add(new UnityRewardAd());
        ads.add(new VungleRewardAd());
    }
    public void show(CoinsSource source, Activity activity,RewardListener listener){
        this.current = listener;
        Collections.sort(ads,new PriorityComparator(this));
        for (RewardAd ad:ads){
            if (ad.isAvailable(source) && ad.isEnabled(source)){
                ad.show(source,activity);
                return;
            }
        }
        // No enabled ad is ready: fall back to the first available one
        for (RewardAd ad:ads){
            if (ad.isAvailable(source)){
                ad.show(source,activity);
                break;
            }
        }
    }


    public interface RewardListener{
        void onClose();
        void onResult(boolean success,CoinsSource source);
    }

}
