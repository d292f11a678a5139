/*
 * Welcomes a first-time user with a full-screen dialog and grants the new-user mission's coins
 * when the user confirms. showNewUserDialog checks that mission's records to decide whether to
 * open the dialog. The OK handler and the returning-user branch both post true to
 * MainActivity.newUserLiveData, which MainActivity observes. onCreate also shows the
 * coin-to-dollar rate from remote config.
 */
package com.peldelin.todolist.task.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.util.AppUtils;

import com.peldelin.todolist.task.R;
import app.config.AppConfig;
import app.dao.MissionItemDao;
import com.peldelin.todolist.task.data.database.HabitsDataBase;
import app.data.model.Mission;
import app.data.model.MissionItem;
import app.coins.CommonUtils;

public class DialogNewUserActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_newuser);

        FrameLayout frameLayout = findViewById(R.id.layout_coins_base);
        frameLayout.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        frameLayout.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels + AppUtils.dpToPx(this, 0.0f);

        MissionItemDao missionDao = HabitsDataBase.getInstance().missionItemDao();
        // Looked up once when the dialog is created. It may be null, which the click handler
        // allows for.
        final MissionItem missionItem = missionDao.getNewUserMission();

        findViewById(R.id.ic_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! CommonUtils.allowClick(view)) {
                    return;
                }
                // finish only schedules the close, so the reward and the post below still run.
                finish();

                // Without mission nineteen there is no reward to grant.
                if (missionItem != null) {
                    Mission mission = missionItem.mission;
                    int frontCoinAmount = AppUtils.missionCoins(mission.missionId.intValue());
                    // Granted undoubled, at the mission's standard amount from
                    // AppUtils.missionCoins.
                    mission.rewardCoins(false, frontCoinAmount);
                }

                // Posting true makes MainActivity's observer schedule its delayed
                // DoubleCoinsChecker.
                MainActivity.newUserLiveData.postValue(Boolean.valueOf(true));
            }
        });


        TextView textView_exchange_rate2 = findViewById(R.id.textView_exchange_rate2);
        int exchangeRate = AppUtils.remoteConfigInt("exchange_rate");
        // A zero rate leaves the layout's text as it is and avoids dividing by zero. Example: a
        // rate of 5000 shows 10000 coins=2.00$.
        if (exchangeRate != 0) {
            textView_exchange_rate2.setText(new StringBuilder("10000 coins=")
                .append(String.format("%.2f", new Object[]{Float.valueOf(10000.0f / exchangeRate)})).
                    append("$\nThe coins can be withdrawn as real money").toString());
        }


        AppUtils.logEvent("first_for_new_users");
    }

    /**
     * A user counts as new when mission nineteen is missing or has no records. Returning users get
     * their first record stored in AppConfig.newUserReward. They skip the dialog and newUserLiveData
     * receives true directly, just as the dialog's OK button does.
     */
    public static void showNewUserDialog(Activity activity) {
        boolean isNewUser = false;

        MissionItemDao missionDao = HabitsDataBase.getInstance().missionItemDao();
        MissionItem missionItem = missionDao.getNewUserMission();
        if (missionItem != null && missionItem.records != null && missionItem.records.size() > 0) {
            isNewUser = false;
            AppConfig.newUserReward = missionItem.records.get(0);
        } else {
            isNewUser = true;
        }

        if (isNewUser) {
            Intent intent = new Intent(activity, DialogNewUserActivity.class);
            activity.startActivity(intent);
        } else {
            MainActivity.newUserLiveData.postValue(Boolean.valueOf(true));
        }
    }

}
