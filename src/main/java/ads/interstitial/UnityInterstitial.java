/*
 * Exposes the Unity Ads interstitial placement through UnityAdsManager as an AdProvider keyed
 * "int_unity". Nothing is requested from here: readiness comes from the placement state, and the
 * remote-config permission is checked only at show time. With a default priority of 4, Unity sorts
 * last, so AdManager reaches it only when the earlier providers have nothing ready.
 */
package ads.interstitial;

import androidx.appcompat.app.AppCompatActivity;

import app.habits.ads.UnityAdsManager;
import app.coins.ApiClient;
import app.remoteconfig.RemoteConfigManager;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UnityInterstitial implements AdProvider{
   @Override
   public void load() { }

  public int getPriority(){
    Integer priority = RemoteConfigManager.getIntPriority("int_unity");
    if(priority!=null){
      return priority;
    }
    return 4;

  };

  public boolean isEnabled() {
   return RemoteConfigManager.shouldShowIntAdByShowRate("int_unity");

  }
   @Override
    public boolean isLoaded() {
       // The placement name "interstitial" must match the one that UnityAdsManager prepares.
       return UnityAdsManager.isPlacementReady("interstitial");
    }

    @Override
    public void show() {
          boolean okToShowAd = RemoteConfigManager.shouldShowIntAd("int_unity");
          AppCompatActivity activity = MainActivity.current;
          // A disallowed ad or a missing activity makes the call a silent no-op. The show is
          // logged and recorded only when the ad was actually handed to UnityAdsManager.
          if(okToShowAd &&  activity!=null) {
              UnityAdsManager.showInterstitial(activity);
              ApiClient.addAdRecord(HabitsApplication.appContext, "unity", 2, new Callback() {
                  @Override
                  public void onFailure(Call call, IOException e) {

                  }

                  @Override
                  public void onResponse(Call call, Response response) {

                  }
              });
              AppUtils.logAdEvent("show","unity");


          }



    }

}
