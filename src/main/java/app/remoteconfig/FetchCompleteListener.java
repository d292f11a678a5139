package app.remoteconfig;

import common.util.AppUtils;

import c.e.b.b.j.h_2;
import c.e.c.o.m.f_2;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.MainActivity;

/**
 * Handles completion of the fetch started in RemoteConfigManager.initConfig. Nothing runs unless
 * task.d() is true.
 */
public class FetchCompleteListener implements c.e.b.b.j.c_2<Void> {
    public final RemoteConfigManager manager;

    public FetchCompleteListener(RemoteConfigManager remoteConfigManager) {
        manager = remoteConfigManager;
    }

    @Override
    public void a(h_2<Void> task) {
        if (task.d()) {
            c.e.c.o.c_2 config = manager.firebaseConfig;
            // 拉取到的配置与当前配置不同时写入
            f_2 fetched = config.d.c();
            if (fetched != null) {
                f_2 current = config.e.c();
                // A null current entry counts as changed, so fetched is passed to config.e.b
                // whenever no current entry exists.
                if (current == null || !fetched.c_4.equals(current.c_4)) {
                    config.e.b(fetched).a(config.c_4, new c.e.c.o.a_2(config));
                }
            }
            // 拉取成功，将信号量置为Ready
            manager.readyLiveData.a(true);

            // Any exception thrown while reading the four intervals is swallowed, and
            // coinsFunLiveData then gets no value.
            try {
                HabitsApplication.updateGiftFloatGold(AppUtils.remoteConfigInt("float_gold_1_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_2_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_3_intervaltime")
                        , AppUtils.remoteConfigInt("float_gold_4_intervaltime"));
                MainActivity.coinsFunLiveData.a(true);
            }catch (Exception e){

            }
        }
    }
}
