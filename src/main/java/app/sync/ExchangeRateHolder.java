package app.sync;

import androidx.lifecycle.LiveData;

import app.data.model.StatsGroup;
import app.coins.AsyncTasks;
import app.coins.GetGoldsTask;
import app.coins.TimeProvider;
import app.coins.TimeUtils;

import b.p.p;
import b.p.q;
import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

/**
 * @功能描述: 更新观察者，动态更新金币总数及兑换比例
 */
public class ExchangeRateHolder {
    public static p<Integer> coinsLiveData = new p<>();
    public static p<StatsGroup> exchangeHistoryLiveData = new p<>();
    public static p<Boolean> syncSuccessFlag = new p<>();
    public static p<Boolean> syncLoadingFlag = new p<>();

    public static LiveData<Integer> coinsSource = new p<>();

    public static p<Integer> coinsTotalLiveData = new p<>();
    /**
     * Stays 50000 until init assigns the exchange_rate value.
     */
    public static float exchangeRate = 50000f;

    /**
     * 将金币总数转发给 coinsTotalLiveData。
     */
    public static q coinsObserver = new q<Integer>() {
        @Override
        public void a(Integer total) {
            coinsTotalLiveData.a(total);
        }
    };


    /**
     * 获取当月截至到今天的金币总数。切换自然日的时候也会触发。
     */
    public static void refreshCoinsTotal() {
        final long thisMonthStart = TimeUtils.getMonthStart();

        // Detaches the observer from the old source before replacing it, so totals for an earlier
        // month stop reaching coinsTotalLiveData.
        if (coinsSource != null) {
            coinsSource.b(coinsObserver);
        }
        coinsSource = HabitsDataBase.getInstance().missionRecordDao()
                .getTotalGoldSince(thisMonthStart + "");
        coinsSource.a(coinsObserver);
    }


    /**
     * refreshCoinsTotal runs once here and again on every dayLiveData emission, so the monthly
     * total follows day changes.
     */
    public static void init() {
        exchangeRate = (AppUtils.remoteConfigInt("exchange_rate"));
        refreshCoinsTotal();
        coinsLiveData.b(0);
        AsyncTasks.execute(new GetGoldsTask(HabitsApplication.appContext, new CoinsTotalCallback()));

        // 跨天的时候刷新 coinsTotal 的数值。
        TimeProvider.getInstance().dayLiveData.a(new q<Long>() {
            @Override
            public void a(Long day) {
                refreshCoinsTotal();
            }
        });
    }

}
