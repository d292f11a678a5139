package ads.interstitial;

import app.habits.ads.UnityAdsManager;
import app.coins.ApiClient;
import app.remoteconfig.RemoteConfigManager;

import b.b.k.l;
import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import e.i0;
import e.j;
import e.k;

import java.io.IOException;

public class UnityInterstitial implements AdProvider{
   @Override
   public void load() { }

  public int getPriority(){
    Integer priority = RemoteConfigManager.getIntPriority("int_unity");
    if(priority!=null){
      return priority;
    }
    // Default priority 4 puts unity last unless remote config overrides it.
    return 4;

  };

  public boolean isEnabled() {
   return RemoteConfigManager.shouldShowIntAdByShowRate("int_unity");

  }
   @Override
    public boolean isLoaded() {
       return UnityAdsManager.isPlacementReady("interstitial");
    }

    @Override
    public void show() {
          // The remote-config gate and the current-activity check happen at show time. If either
          // fails, nothing is shown, but AdManager still stops looking.
          boolean okToShowAd = RemoteConfigManager.shouldShowIntAd("int_unity");
          l activity = MainActivity.current;
          if(okToShowAd &&  activity!=null) {
              UnityAdsManager.showInterstitial(activity);
              ApiClient.addAdRecord(HabitsApplication.appContext, "unity", 2, new k() {
                  @Override
                  public void a(j call, IOException e) {

                  }

                  @Override
                  public void a(j call, i0 response) {

                  }
              });
              AppUtils.logAdEvent("show","unity");


          }



    }

}
