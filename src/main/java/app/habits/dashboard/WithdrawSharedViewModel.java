package app.habits.dashboard;

import androidx.lifecycle.LiveData;

import b.p.p;
import b.p.q;
import b.p.u;

import app.data.model.MissionItem;
import app.data.model2.CachedText;
import app.data.model2.EditableText;
import app.sync.ExchangeRateHolder;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

/**
 * Shared withdraw dashboard state. Each database stream registered in the constructor feeds one of
 * these holders.
 */
public class WithdrawSharedViewModel extends u {
    public p<List<MissionItem>> historyList;
    public q<List<MissionItem>> historyObserver;
    public LiveData<List<MissionItem>> historyLiveData;
    public p<CachedText> balanceData;
    public p<EditableText> pendingData;
    public p<EditableText> lastWithdrawData;
    public p<EditableText> historyData;
    public p<EditableText> syncData;
    public boolean overLimit;
    /**
     * The other streams and observers the constructor registers, removed again in onCleared.
     */
    public q limitObserver, balanceObserver, pendingObserver, lastWithdrawObserver, historyDataObserver, syncObserver;
    public LiveData balanceLiveData, pendingLiveData, lastWithdrawLiveData, historyDataLiveData, syncLiveData;

    /**
     * Static accessors the observers use to reach the holders.
     */
    public static p pendingDataOf(WithdrawSharedViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.pendingData;
    }

    public static p lastWithdrawDataOf(WithdrawSharedViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.lastWithdrawData;
    }

    public static p historyDataOf(WithdrawSharedViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.historyData;
    }

    public static p syncDataOf(WithdrawSharedViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.syncData;
    }

    /**
     * All holders are created before any observer is registered, because an emission writes
     * straight into them.
     */
    public WithdrawSharedViewModel() {
        this.historyList = new p();
        this.balanceData = new p();
        this.pendingData = new p();
        this.lastWithdrawData = new p();
        this.historyData = new p();
        this.syncData = new p();
        new p();
        // overLimit stays false until the coins total first reaches DailyLimitObserver.
        this.overLimit = false;
        this.limitObserver = new DailyLimitObserver(this);
        ExchangeRateHolder.coinsTotalLiveData.a(this.limitObserver);
        // historyObserver is kept in a field so the same instance can be removed in onCleared.
        this.historyLiveData = HabitsDataBase.getInstance().userMarker().observeMissionsOfType1();
        this.historyObserver = new RecordListObserver(this);
        this.historyLiveData.a(this.historyObserver);
        // The LiveData is handed to its own observer so it can read the current value back.
        LiveData<CachedText> balanceData = HabitsDataBase.getInstance().userMarker().observeMission14();
        this.balanceLiveData = balanceData;
        this.balanceObserver = new BalanceObserver(this, balanceData);
        balanceData.a(this.balanceObserver);
        // These four streams all keep any value already held and replace only the rest of the
        // item.
        this.pendingLiveData = HabitsDataBase.getInstance().userMarker().observeMission15();
        this.pendingObserver = new PendingWithdrawObserver(this);
        this.pendingLiveData.a(this.pendingObserver);
        this.lastWithdrawLiveData = HabitsDataBase.getInstance().userMarker().observeMission16();
        this.lastWithdrawObserver = new LastWithdrawObserver(this);
        this.lastWithdrawLiveData.a(this.lastWithdrawObserver);
        this.historyDataLiveData = HabitsDataBase.getInstance().userMarker().observeMission17();
        this.historyDataObserver = new HistoryDataObserver(this);
        this.historyDataLiveData.a(this.historyDataObserver);
        this.syncLiveData = HabitsDataBase.getInstance().userMarker().observeMission18();
        this.syncObserver = new SyncDataObserver(this);
        this.syncLiveData.a(this.syncObserver);
    }

    @Override
    protected void onCleared() {
        ExchangeRateHolder.coinsTotalLiveData.b(this.limitObserver);
        this.historyLiveData.b(this.historyObserver);
        this.balanceLiveData.b(this.balanceObserver);
        this.pendingLiveData.b(this.pendingObserver);
        this.lastWithdrawLiveData.b(this.lastWithdrawObserver);
        this.historyDataLiveData.b(this.historyDataObserver);
        this.syncLiveData.b(this.syncObserver);
    }

    public p<EditableText> getLastWithdrawData() {
        return this.lastWithdrawData;
    }

    public p<EditableText> getHistoryData() {
        return this.historyData;
    }

    public p<EditableText> getSyncData() {
        return this.syncData;
    }

    public p<List<MissionItem>> getHistoryList() {
        return this.historyList;
    }

    public boolean isOverLimit() {
        return this.overLimit;
    }

    public p<CachedText> getBalanceData() {
        return this.balanceData;
    }

    public p<EditableText> getPendingData() {
        return this.pendingData;
    }
}
