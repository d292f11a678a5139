/*
 * Wraps a Mission and its CoinLog records to drive a task button: the label, whether today's quota
 * is met, and the click flow. A click passes a 500 ms repeat-tap gate and the static clickLocked
 * flag. It then asks RewardManager to show the CoinsSource matched to the mission id. The result
 * is posted into a MutableLiveData observed on MainActivity.current, which opens the double-coins
 * dialog on success or shows a toast otherwise.
 */
package app.data.model;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.coins.CommonUtils;
import app.coins.TimeUtils;

import app.reward.RewardManager.RewardListener;
import app.reward.RewardManager;
import app.reward.CoinsSource;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;
import com.peldelin.todolist.task.ui.activity.MainActivity;

import common.util.AppUtils;

import java.util.List;

public class MissionItem {
  public Mission     mission;
  public static       boolean clickLocked;
  public List<CoinLog> records;

  public String getButtonText() {
    boolean isDone = isComplete();
    // A completed mission reads "Got". A watch-ad mission shows the countdown when TimeUtils
    // returns non-empty text, and every other case shows "+" and the gold count, e.g. "+50".
    if (isDone) return "Got";
    if (isWatchAdType() && !isDone) {
      String countdown = TimeUtils.getRemainingTimeText(this);
      if (!countdown.equals("")) return countdown;
    }
    return "+" + mission.goldCount;
  }

  public boolean isComplete() {
    // No records means not complete, which also keeps countToday off a null list.
    if (records == null || records.size() <= 0) {
      return false;
    }

    Integer dailyMaxCount = mission.dailyMaxCount;
    // Fewer records in total than the daily maximum cannot include enough from today, so the
    // parsing is skipped; max 3 with 2 records returns false. dailyMaxCount is unboxed, so it must
    // be non-null.
    if (records.size() < dailyMaxCount) {
      return false;
    }

    int count = countToday();

    return count >= dailyMaxCount;
  }

  public int countToday() {
    int count = 0;
    // Counts every record whose recordTime, parsed as epoch milliseconds, is at or after the start
    // of today; a non-numeric recordTime throws NumberFormatException.
    for (int index = records.size() - 1; index >= 0; index--) {
      long time = Long.parseLong(records.get(index).recordTime);
      if (time >= TimeUtils.getTodayStart()) {
        count++;
      }
    }
    return count;
  }
  
  public Integer getDailyMaxCount(){
    return mission.dailyMaxCount;
  }
  
  public boolean isWatchAdType(){
    // Compares with a boxed 2, so only mission id 2 is the watch-ad type; a null missionId throws.
    return mission.missionId.equals(2);
  }

  public CoinsSource getRewardType(){
    final Integer missionId = mission.missionId;
    CoinsSource type;
    // Unboxes the id. 1 maps to CHECK_IN, 2 to WATCH_AD, 3–13 to DAILY_TASKS, 14 to GIFTBOX and
    // 15–18 to RANDOM_COINS. Any other id falls back to CHECK_IN, so 16 gives RANDOM_COINS and 19
    // gives CHECK_IN.
    switch (missionId) {
      case 1:
        type = CoinsSource.CHECK_IN;
        break;
      case 2:
        type = CoinsSource.WATCH_AD;
        break;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        type =  CoinsSource.DAILY_TASKS;
        break;
      case 14:
        type = CoinsSource.GIFTBOX;
        break;
      case 15:
      case 16:
      case 17:
      case 18:
        type = CoinsSource.RANDOM_COINS;
        break;
      default:
        type = CoinsSource.CHECK_IN;
        break;
    }
    return type;
  }

  public String getExtra(){

    return null;
  }

  public static Mission getMission(MissionItem item) {
    return item.mission;
  }
  public static void showError() {
    Toast.makeText(HabitsApplication.appContext,
      "Error,Please try later", Toast.LENGTH_SHORT).show();
  }
  public void onClick() {


    long cur;
    // The view id and time are stored before the check, so a dropped tap still restarts the
    // window. Taps at 0, 300 and 700 ms: 300 is dropped (diff 300), and 700 is dropped too (diff
    // 400 from 300).
    long diff = ((cur = System.currentTimeMillis()) - CommonUtils.lastClickTime);
    boolean gate = 365 != CommonUtils.lastViewId
      || diff > 500;
    CommonUtils.lastViewId = 365;
    CommonUtils.lastClickTime = cur;
    if (!gate) return;

    if (clickLocked) return;
    AppUtils.logEvent("taskclick");
    AppUtils.logEvent("taskclick_" + this.mission.missionName);
    AppCompatActivity activity = MainActivity.current;
    if (activity == null) return;
    CoinsSource rewardType = getRewardType();

    boolean hasReward =
      RewardManager.hasAvailable(rewardType);
    if (hasReward ) {
      // Set before the reward is shown, so clicks on every item are ignored until onClose clears
      // the shared flag.
      clickLocked = true;
      AppUtils.logEvent("taskinc");
      AppUtils.logEvent("taskinc_" + this.mission.missionName);

      final MutableLiveData<Boolean> rewardResult = new MutableLiveData<>();

      // With the activity as lifecycle owner, the value is delivered only while the activity is
      // started, and the observer is removed when it is destroyed.
      rewardResult.observe(activity, new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean rewarded) {
          if (rewarded) {
            if(getExtra() != null && getExtra().length()>0){
                DialogCoinsDoubleActivity.launch(activity,
                    getMission(MissionItem.this).missionId, getExtra());
              }else{
                DialogCoinsDoubleActivity.launch(activity, getMission(MissionItem.this).missionId);
              }
          } else {
            MissionItem.showError();
          }
        }
      });
      if (RewardManager.instance == null) {
        RewardManager.instance = new RewardManager();
      }
      RewardManager.instance.show(rewardType, activity,new RewardListener() {
        @Override
        public void onResult(boolean result, CoinsSource rewardType) {
          // A result for another CoinsSource is ignored; postValue hands the value to the main
          // thread, so this callback may arrive on any thread.
          if (!rewardType.equals(getRewardType())) return;
          rewardResult.postValue(result);

        }

        @Override
        public void onClose() {
          clickLocked = false;
        }
      });
    } else{
      MissionItem.showError();
    }
  }
}
