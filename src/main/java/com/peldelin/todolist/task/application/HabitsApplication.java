package com.peldelin.todolist.task.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.coins.AsyncTasks;
import app.dao.MissionDao;
import app.data.model.Mission;
import app.habits.ads.MopubRewardManager;
import app.habits.ads.VungleAdsManager;
import app.remoteconfig.RemoteConfigManager;
import app.sync.ExchangeRateHolder;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

/** The application: holds its context for the whole app and starts remote config and the balance. */
public class HabitsApplication extends Application {
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
        RemoteConfigManager.getInstance(this).initConfig();
        ExchangeRateHolder.init();
    }

    /** Starts the MoPub rewarded videos (the SDK needs no more than its listener and loads). */
    public static void initMoPub(Activity activity) {
        MopubRewardManager.init();
    }

    /** Vungle's init callback: loads the rewarded placements once the SDK is up. */
    public static class VungleInitCallback extends VungleAdsManager.InitListener {
    }

    /** Stores the remote-config wait times (minutes) of the four floating-coin missions 15-18. */
    public static void updateGiftFloatGold(final int first, final int second, final int third, final int fourth) {
        AsyncTasks.execute(new AsyncTasks.AsyncTask<Void>() {
            @Override
            public Void doInBackground() {
                int[] minutes = {first, second, third, fourth};
                MissionDao dao = HabitsDataBase.getInstance().missionDao();
                for (Mission mission : dao.getAllMissions()) {
                    if (mission.missionId >= 15 && mission.missionId <= 18) {
                        mission.intervalTime = minutes[mission.missionId - 15];
                        dao.update(mission);
                    }
                }
                return null;
            }
        });
    }
}
