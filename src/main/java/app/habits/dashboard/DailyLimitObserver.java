/*
 * Watches a running total and sets the view model's overLimit flag by comparing the total with a
 * daily cap from Firebase Remote Config. The cap is widened when the new-user reward log is absent
 * or was recorded today.
 */
package app.habits.dashboard;

import androidx.lifecycle.Observer;

import app.coins.CommonUtils;
import app.coins.TimeUtils;
import app.config.AppConfig;
import app.data.model.CoinLog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DailyLimitObserver implements Observer {
    public final MissionsViewModel viewModel;

    public DailyLimitObserver(MissionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        Integer total = (Integer) o;
        String limitFloat = FirebaseRemoteConfig.getInstance().getString("daymaxcount_for_floatcoins");
        // When CommonUtils.isDigits rejects the config string, the cap falls back to 10000.
        int limit = CommonUtils.isDigits(limitFloat) ? Integer.parseInt(limitFloat) : 10000;
        CoinLog coinLog = AppConfig.newUserReward;
        // Without a coin log, or with one from today, the limit is raised by 10000
        if (coinLog == null || TimeUtils.isToday(Long.parseLong(coinLog.recordTime))) {
            // A null total never counts as over. For example, with a cap of 10000 and a log
            // recorded today, 20001 sets overLimit and 20000 clears it.
            if (total != null && total > limit + 10000) {
                this.viewModel.overLimit = true;
            } else {
                this.viewModel.overLimit = false;
            }
        } else if(total != null && total > limit) {
            this.viewModel.overLimit = true;
        } else {
            this.viewModel.overLimit = false;
        }
    }
}
