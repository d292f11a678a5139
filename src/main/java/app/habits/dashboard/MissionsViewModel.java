package app.habits.dashboard;

import androidx.lifecycle.LiveData;

import b.p.p;
import b.p.q;
import b.p.u;

import app.data.model.MissionItem;
import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;
import app.sync.ExchangeRateHolder;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

/**
 * Shared withdraw dashboard state. Each database stream registered in the constructor feeds one of
 * these holders.
 */
public class MissionsViewModel extends u {
    public p<List<MissionItem>> missionList;
    public q<List<MissionItem>> missionListObserver;
    public LiveData<List<MissionItem>> missionListLiveData;
    public p<GiftBoxItem> giftBoxData;
    public p<CoinBubbleItem> bubble1Data;
    public p<CoinBubbleItem> bubble2Data;
    public p<CoinBubbleItem> bubble3Data;
    public p<CoinBubbleItem> bubble4Data;
    public boolean overLimit;
    /**
     * The other streams and observers the constructor registers, removed again in onCleared.
     */
    public q limitObserver, giftBoxObserver, bubble1Observer, bubble2Observer, bubble3Observer, bubble4Observer;
    public LiveData giftBoxLiveData, bubble1LiveData, bubble2LiveData, bubble3LiveData, bubble4LiveData;

    /**
     * Static accessors the observers use to reach the holders.
     */
    public static p bubble1DataOf(MissionsViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.bubble1Data;
    }

    public static p bubble2DataOf(MissionsViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.bubble2Data;
    }

    public static p bubble3DataOf(MissionsViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.bubble3Data;
    }

    public static p bubble4DataOf(MissionsViewModel withdrawSharedViewModel) {
        return withdrawSharedViewModel.bubble4Data;
    }

    /**
     * All holders are created before any observer is registered, because an emission writes
     * straight into them.
     */
    public MissionsViewModel() {
        this.missionList = new p();
        this.giftBoxData = new p();
        this.bubble1Data = new p();
        this.bubble2Data = new p();
        this.bubble3Data = new p();
        this.bubble4Data = new p();
        new p();
        // overLimit stays false until the coins total first reaches DailyLimitObserver.
        this.overLimit = false;
        this.limitObserver = new DailyLimitObserver(this);
        ExchangeRateHolder.coinsTotalLiveData.a(this.limitObserver);
        // missionListObserver is kept in a field so the same instance can be removed in onCleared.
        this.missionListLiveData = HabitsDataBase.getInstance().missionItemDao().observeListedMissions();
        this.missionListObserver = new MissionListObserver(this);
        this.missionListLiveData.a(this.missionListObserver);
        // The LiveData is handed to its own observer so it can read the current value back.
        LiveData<GiftBoxItem> giftBoxData = HabitsDataBase.getInstance().missionItemDao().observeGiftBox();
        this.giftBoxLiveData = giftBoxData;
        this.giftBoxObserver = new GiftBoxObserver(this, giftBoxData);
        giftBoxData.a(this.giftBoxObserver);
        // These four streams all keep any value already held and replace only the rest of the
        // item.
        this.bubble1LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble1();
        this.bubble1Observer = new CoinBubble1Observer(this);
        this.bubble1LiveData.a(this.bubble1Observer);
        this.bubble2LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble2();
        this.bubble2Observer = new CoinBubble2Observer(this);
        this.bubble2LiveData.a(this.bubble2Observer);
        this.bubble3LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble3();
        this.bubble3Observer = new CoinBubble3Observer(this);
        this.bubble3LiveData.a(this.bubble3Observer);
        this.bubble4LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble4();
        this.bubble4Observer = new CoinBubble4Observer(this);
        this.bubble4LiveData.a(this.bubble4Observer);
    }

    @Override
    protected void onCleared() {
        ExchangeRateHolder.coinsTotalLiveData.b(this.limitObserver);
        this.missionListLiveData.b(this.missionListObserver);
        this.giftBoxLiveData.b(this.giftBoxObserver);
        this.bubble1LiveData.b(this.bubble1Observer);
        this.bubble2LiveData.b(this.bubble2Observer);
        this.bubble3LiveData.b(this.bubble3Observer);
        this.bubble4LiveData.b(this.bubble4Observer);
    }

    public p<CoinBubbleItem> getBubble2Data() {
        return this.bubble2Data;
    }

    public p<CoinBubbleItem> getBubble3Data() {
        return this.bubble3Data;
    }

    public p<CoinBubbleItem> getBubble4Data() {
        return this.bubble4Data;
    }

    public p<List<MissionItem>> getMissionList() {
        return this.missionList;
    }

    public boolean isOverLimit() {
        return this.overLimit;
    }

    public p<GiftBoxItem> getGiftBoxData() {
        return this.giftBoxData;
    }

    public p<CoinBubbleItem> getBubble1Data() {
        return this.bubble1Data;
    }
}
