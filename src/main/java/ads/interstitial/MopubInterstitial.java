/*
 * Wraps a MoPub interstitial as an AdProvider, keyed "int_mopub" in RemoteConfigManager for
 * priority, show rate and permission to request. A MoPub interstitial is built on the activity
 * held in MainActivity.current, so load() can only work while such an activity exists. Loaded,
 * failed, clicked and shown events are logged through AppUtils, and a dismissal can start the next
 * load.
 */
package ads.interstitial;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.coins.ApiClient;
import app.remoteconfig.RemoteConfigManager;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitial implements AdProvider {


    public MoPubInterstitial interstitial;
    public String adUnitId;
    public boolean reloadOnClose;

    /**
     * Only the ad unit id and the reload flag are kept; the context argument is not stored.
     */
    public MopubInterstitial(Context context,String id,boolean reloadAfterClose) {


        adUnitId = id;
        reloadOnClose = reloadAfterClose;



    }

    @Override
    public int getPriority(){
        // A missing remote value gives the default priority 2, which sorts MoPub after AdMob (1)
        // and ahead of Vungle (3) and Unity (4).
        Integer priority = RemoteConfigManager.getIntPriority("int_mopub");
        if(priority!=null){
            return priority;
        }
        return 2;

    };

    public boolean isEnabled() {
        return RemoteConfigManager.shouldShowIntAdByShowRate("int_mopub");

    }

    @Override
    public boolean isLoaded() {

        // isReady() reports MoPub's own readiness; a null field means load() has not yet got as
        // far as building an ad.
        return interstitial != null && interstitial.isReady();

    }

    @Override
    public void load() {


        AppCompatActivity activity = MainActivity.current;

        // Without a current activity, the method returns before touching the field, so any earlier
        // interstitial stays in place and isLoaded() keeps reporting it.
        if(activity ==null) {
            return;
        }

        interstitial  =  new MoPubInterstitial(activity, adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                AppUtils.logAdEvent("clicked","mopub");

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

                // Reloading here builds a new MoPubInterstitial on whichever activity is current
                // at dismissal time.
                if(reloadOnClose) {
                    load();
                }

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                AppUtils.logAdEvent("failed","mopub");
            }

            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                AppUtils.logAdEvent("loaded","mopub");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

            }
        });


        // The listener is attached before this check, so an ad that is not requested is still
        // non-null but never becomes ready.
        if(RemoteConfigManager.shouldShowIntAd("int_mopub")) {
            interstitial.load();
            AppUtils.logAdEvent("request","mopub");

        }



    }

    @Override
    public void show() {



        Log.d("IntitialAdMopubtest", "showAd: " );

        if (interstitial != null && interstitial.isReady()) {

            interstitial.show();
            AppUtils.logAdEvent("show","mopub");
            // The show is recorded with a null callback, unlike the other providers, which pass
            // empty ones.
            ApiClient.addAdRecord(HabitsApplication.appContext, "mopub", 2,null);


        }
    }

}
