/*
 * Adapts the Vungle interstitial, managed by VungleAdsManager, to AdProvider with the "int_vungle"
 * remote-config key. load() asks VungleAdsManager to fetch only when remote config allows it, and
 * isLoaded() reads the placement's readiness. show() does not check readiness itself. It relies on
 * the caller having checked isLoaded(), as AdManager.showBest() does. Its default priority of 3
 * sorts it between MoPub and Unity.
 */
package ads.interstitial;

import app.habits.ads.VungleAdsManager;
import app.coins.ApiClient;
import app.remoteconfig.RemoteConfigManager;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VungleInterstitial implements AdProvider {



    public VungleInterstitial() {





    }

    @Override
    public int getPriority(){
        Integer priority = RemoteConfigManager.getIntPriority("int_vungle");
        if(priority!=null){
            return priority;
        }
        return 3;

    };

    public boolean isEnabled() {
        return RemoteConfigManager.shouldShowIntAdByShowRate("int_vungle");

    }

    @Override
    public void load() {

        if(RemoteConfigManager.shouldShowIntAd("int_vungle")) {
            VungleAdsManager.loadInterstitial();
            AppUtils.logAdEvent("request","vungle");
        }

    }

    @Override
    public boolean isLoaded() {
       // The readiness check uses the placement id string "VUNGLE_PLACEMENT_ID"; it has to match
       // the placement that loadInterstitial() fetches.
       return  VungleAdsManager.isPlacementReady("VUNGLE_PLACEMENT_ID");

    }

    @Override
    public void show() {


        // The show is logged and recorded unconditionally, even if VungleAdsManager had nothing
        // ready.
        VungleAdsManager.showInterstitial();
        AppUtils.logAdEvent("show","vungle");

        ApiClient.addAdRecord(HabitsApplication.appContext, "vungle", 2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        });



    }
}
