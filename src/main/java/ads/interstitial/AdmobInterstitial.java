/*
 * Wraps a Google Mobile Ads interstitial as an AdProvider, with priority and show-rate gating read
 * from RemoteConfigManager under the "int_admob" key. AdManager calls load() to build a fresh
 * InterstitialAd and request it, then checks isLoaded() and calls show(). The listener logs each
 * load result through reportEvent, and it can start a new load after the ad closes. Every load()
 * replaces the interstitial field, so the object that isLoaded() and show() inspect is always the
 * most recent one.
 */
package ads.interstitial;

import android.content.Context;
import android.util.Log;

import app.coins.ApiClient;
import app.remoteconfig.RemoteConfigManager;

import common.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.peldelin.todolist.task.application.HabitsApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdmobInterstitial implements AdProvider{


    public Context context;
    public InterstitialAd interstitial;
    public String adUnitId;
    public boolean reloadOnClose;


    public AdmobInterstitial(Context ctx,String id,boolean reloadAfterClose) {

        context = ctx;
        adUnitId = id;
        reloadOnClose = reloadAfterClose;

    }


    public int getPriority(){
        // A null remote value falls back to 1. PriorityComparator sorts ascending, so this default
        // puts AdMob ahead of MoPub (2), Vungle (3) and Unity (4).
        Integer priority = RemoteConfigManager.getIntPriority("int_admob");
        if(priority!=null){
            return priority;
        }
        return 1;

    };

    public boolean isEnabled() {

        return RemoteConfigManager.shouldShowIntAdByShowRate("int_admob");

    }


    public boolean isLoaded() {

        // This is false before the first load(), while a request is still pending, and when remote
        // config blocked the request.
        return interstitial != null && interstitial.isLoaded();

    }


    public void load() {
        // The application context is used so that the ad does not hold on to whichever context the
        // provider was built with.
        interstitial =  new InterstitialAd(context.getApplicationContext());
        interstitial.setAdUnitId(adUnitId);
        AdRequest request = new AdRequest.Builder().build();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // With reloadOnClose set, dismissing an ad starts the next request at once, so an
                // ad can be ready for the next showBest().
                if (reloadOnClose) {
                    load();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("IntitialAdAdmob", "onAdFailedToLoad: " + errorCode);
                reportEvent("failed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("IntitialAdAdmob", "onAdLoaded: ");
                reportEvent("loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });


        // The ad object and listener exist even when this check fails, but no request is sent.
        // isLoaded() then stays false, and AdManager skips this provider.
        if(RemoteConfigManager.shouldShowIntAd("int_admob")) {
            interstitial.loadAd(request);
            AppUtils.logAdEvent("request","admob");


        }


    }


    public void show() {


        // The same check as isLoaded() is repeated here, so a direct call without a ready ad does
        // nothing.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            AppUtils.logAdEvent("show","admob");

            // Each successful show is reported to the backend with an empty callback, so the
            // outcome of that request is ignored.
            ApiClient.addAdRecord(HabitsApplication.appContext, "admob", 2, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) {

                }
            });



        }
    }



    public final void reportEvent(String event){

        AppUtils.logAdEvent(event,"admob");


    }

}
