/*
 * Holds one mission row's fields plus a visible flag, which isDone returns and the DAO never reads
 * or writes. rewardCoins builds a CoinLog stamped with the current epoch milliseconds as text. It
 * hands that log and the amount to a RewardTask run through AsyncTasks.
 */
package app.data.model;

import android.util.Log;

import app.coins.AsyncTasks;

public class Mission {
    public Integer missionId;
    public Integer type;
    public String missionName;
    public String iconPath;
    public String goldCount;
    public Integer dailyMaxCount;
    public Integer intervalTime;
    public boolean visible;

    public boolean isDone(){
        return visible;
    }

    public void rewardCoins(boolean doubleWatchAd,int singleReward) {
        Log.i("tavi", "single coinNumber:" + singleReward);
        RewardTask task;
        // 更新本地数据库(异步)
        CoinLog record = new CoinLog();
        record.missionId = this.missionId;
        record.recordTime = System.currentTimeMillis() + "";
        // doubleWatchAd doubles the amount in both the log and the task; singleReward 10 gives 20.
        record.goldCount = doubleWatchAd?singleReward * 2:singleReward;
        task = new RewardTask(this, record, doubleWatchAd?singleReward * 2:singleReward);

        AsyncTasks.execute(task);
    }
}
