/*
 * Holds app-wide LiveData for the coin balance, exchange history, sync state and this month's gold
 * total, plus the exchange rate from Remote Config. init loads the rate and subscribes
 * coinsObserver to the database's gold total since the month start. It then seeds coinsLiveData
 * with 0 and starts a server query whose CoinsTotalCallback replaces that value. Finally it
 * resubscribes whenever TimeProvider reports a new day.
 */
package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.data.model.StatsGroup;
import app.coins.AsyncTasks;
import app.coins.GetGoldsTask;
import app.coins.TimeProvider;
import app.coins.TimeUtils;

import common.util.AppUtils;

import com.peldelin.todolist.task.application.HabitsApplication;
import com.peldelin.todolist.task.data.database.HabitsDataBase;

/**
 * @功能描述: 更新观察者，动态更新金币总数及兑换比例
 */
public class ExchangeRateHolder {
    public static MutableLiveData<Integer> coinsLiveData = new MutableLiveData<>();
    public static MutableLiveData<StatsGroup> exchangeHistoryLiveData = new MutableLiveData<>();
    public static MutableLiveData<Boolean> syncSuccessFlag = new MutableLiveData<>();
    public static MutableLiveData<Boolean> syncLoadingFlag = new MutableLiveData<>();

    /**
     * Starts as an empty placeholder so the first refreshCoinsTotal can detach the observer before
     * replacing the source.
     */
    public static LiveData<Integer> coinsSource = new MutableLiveData<>();

    public static MutableLiveData<Integer> coinsTotalLiveData = new MutableLiveData<>();
    /**
     * Used until init replaces it with the exchange_rate config value.
     */
    public static float exchangeRate = 50000f;

    /**
     * 将金币总数转发给 coinsTotalLiveData。
     */
    public static Observer coinsObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer total) {
            coinsTotalLiveData.postValue(total);
        }
    };


    /**
     * 获取当月截至到今天的金币总数。切换自然日的时候也会触发。
     */
    public static void refreshCoinsTotal() {
        final long thisMonthStart = TimeUtils.getMonthStart();

        // Detaching first keeps coinsObserver on a single source; otherwise last month's query
        // would keep posting into coinsTotalLiveData after the day changes.
        if (coinsSource != null) {
            coinsSource.removeObserver(coinsObserver);
        }
        coinsSource = HabitsDataBase.getInstance().missionRecordDao()
                .getTotalGoldSince(thisMonthStart + "");
        coinsSource.observeForever(coinsObserver);
    }


    public static void init() {
        exchangeRate = (AppUtils.remoteConfigInt("exchange_rate"));
        refreshCoinsTotal();
        // setValue and observeForever both require the main thread, so init has to be called
        // there.
        coinsLiveData.setValue(0);
        AsyncTasks.execute(new GetGoldsTask(HabitsApplication.appContext, new CoinsTotalCallback()));

        // 跨天的时候刷新 coinsTotal 的数值。
        TimeProvider.getInstance().dayLiveData.observeForever(new Observer<Long>() {
            @Override
            public void onChanged(Long day) {
                refreshCoinsTotal();
            }
        });
    }

}
