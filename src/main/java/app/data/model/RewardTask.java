/*
 * Applies one mission reward in the background. It inserts the CoinLog through missionRecordDao
 * and posts the raised coin total to ExchangeRateHolder.coinsLiveData. It then maps the mission id
 * to a CoinTaskType and starts an AddGoldTask whose reply goes to a MissionSyncCallback holding
 * this task. The local total rises before the server answers, and the callback may later replace
 * it with the server's figure.
 */
package app.data.model;

import android.content.Context;

import app.coins.AddGoldTask;
import app.coins.AsyncTasks;
import app.coins.CoinTaskType;

import app.sync.ExchangeRateHolder;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

public class RewardTask extends AsyncTasks.AsyncTask {
  public final Mission mission;
  public final CoinLog record;
  public final Integer reward;

  public RewardTask(Mission mission, CoinLog record, Integer reward) {
    this.mission = mission;
    this.record = record;
    this.reward = reward;
  }

  // Lets the sync callback complete this task from another package
  public static void finish(RewardTask task) {
    task.complete();
  }

  @Override
  public Object doInBackground() {
    // 记录本地
    HabitsDataBase.getInstance().missionRecordDao()
      .insert(record);

    // 增加金币数
    int coins = reward;
    // value is unboxed in value + coins, so a null current total throws NullPointerException here.
    Integer value =
      ExchangeRateHolder.coinsLiveData.getValue();

    // Example: a current total of 100 and a reward of 20 posts 120.
    ExchangeRateHolder.coinsLiveData.postValue(
      value + coins
    );

    // 数据同步
    Context context = HabitsApplication.appContext;

    final CoinTaskType task;
    final Integer missionId = this.mission.missionId;
    // Unboxes the id, so a null missionId throws. Ids 1–14 map one to one onto CoinTaskType values
    // and 19 maps to NEW_USER. Every other id, including 15–18, maps to RANDOM_COINS.
    switch (missionId){
      case 1:
        task = CoinTaskType.CHECK_IN;
        break;
      case 2:
        task = CoinTaskType.WATCH_AD_VIDEO;
        break;
      case 3:
        task = CoinTaskType.GET_UP_ERALY;
        break;
      case 4:
        task = CoinTaskType.GO_TO_BED_ERALY;
        break;
      case 5:
        task = CoinTaskType.DRINK_WATER_3_TIMES;
        break;
      case 6:
        task = CoinTaskType.DRINK_WATER_8_TIMES;
      break;
      case 7:
        task = CoinTaskType.NO_FAST_FOOD_2_TIMES;
        break;
      case 8:
        task = CoinTaskType.SMILE_3_TIMES;
        break;
      case 9:
        task = CoinTaskType.SMILE_5_TIMES;
        break;
      case 10:
        task = CoinTaskType.READING;
        break;
      case 11:
        task = CoinTaskType.EXERCISE;
        break;
      case 12:
        task = CoinTaskType.CONTACT_FAIMILY_OR_FRIENDS;
        break;
      case 13:
        task = CoinTaskType.MEDITATION;
        break;
      case 14:
        task = CoinTaskType.GIFTBOX;
        break;
      case 19:
        task = CoinTaskType.NEW_USER;
        break;
      default:
        task = CoinTaskType.RANDOM_COINS;
        break;
    }
    AsyncTasks.execute(
      new AddGoldTask(context,
        coins,task,
        new MissionSyncCallback(RewardTask.this)));
    return true;
  }

  @Override
  public void onPostExecute(Object result) {
  }
}
