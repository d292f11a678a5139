/*
 * Copies newly fetched Remote Config values into the activated cache when their fetch time differs
 * from the activated copy. It then signals readiness and passes four float-gold interval settings
 * to the application. RemoteConfigManager.initConfig assigns firebaseConfig before it registers
 * this listener on the main-thread executor, and the listener reads the caches through that field.
 */
package app.remoteconfig;

import common.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;

/**
 * Handles completion of the fetch started in RemoteConfigManager.initConfig. Nothing runs unless
 * task.isSuccessful() is true.
 */
public class FetchCompleteListener implements OnCompleteListener<Void> {
    /**
     * Used when the fetch finishes, to reach its firebaseConfig caches and its readyLiveData.
     */
    public final RemoteConfigManager manager;

    public FetchCompleteListener(RemoteConfigManager remoteConfigManager) {
        manager = remoteConfigManager;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = manager.firebaseConfig;
            // 拉取到的配置与当前配置不同时写入
            ConfigContainer fetched = config.fetchedConfigsCache.getBlocking();
            if (fetched != null) {
                ConfigContainer current = config.activatedConfigsCache.getBlocking();
                // A null current entry counts as changed, so fetched is put into the activated
                // cache whenever no current entry exists.
                if (current == null || !fetched.fetchTime.equals(current.fetchTime)) {
                    // The put task is followed by updateActivatedConfigs on the config's executor,
                    // but this listener does not wait for it, so readyLiveData can be posted
                    // before activation has finished.
                    config.activatedConfigsCache.put(fetched).continueWith(config.executor, config::updateActivatedConfigs);
                }
            }
            // 拉取成功，将信号量置为Ready
            manager.readyLiveData.postValue(true);

            try {
                // coinsFunLiveData is posted only after all four remoteConfigInt lookups and
                // updateGiftFloatGold have returned without throwing.
                HabitsApplication.updateGiftFloatGold(AppUtils.remoteConfigInt("float_gold_1_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_2_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_3_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_4_intervaltime"));
                MainActivity.coinsFunLiveData.postValue(true);
            }catch (Exception e){

            }
        }
    }
}
