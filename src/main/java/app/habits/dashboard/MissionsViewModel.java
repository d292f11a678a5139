/*
 * Connects the database streams and the shared coins total to the holders the missions page reads.
 * The constructor creates all the holders first. For each source it then fetches a LiveData, wraps
 * this model in its own observer and calls observeForever. onCleared removes those same observer
 * instances. GiftBoxObserver and the bubble 3 and 4 observers write with postValue, so their
 * updates reach the holders on the main thread after the source callback returns.
 */
package app.habits.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.data.model.MissionItem;
import app.data.model2.CoinBubbleItem;
import app.data.model2.GiftBoxItem;
import app.sync.ExchangeRateHolder;

import com.peldelin.todolist.task.data.database.HabitsDataBase;

import java.util.List;

/**
 * Shared state of the missions page. Each database stream registered in the constructor feeds one
 * of these holders.
 */
public class MissionsViewModel extends ViewModel {
    public MutableLiveData<List<MissionItem>> missionList;
    public Observer<List<MissionItem>> missionListObserver;
    public LiveData<List<MissionItem>> missionListLiveData;
    public MutableLiveData<GiftBoxItem> giftBoxData;
    public MutableLiveData<CoinBubbleItem> bubble1Data;
    public MutableLiveData<CoinBubbleItem> bubble2Data;
    public MutableLiveData<CoinBubbleItem> bubble3Data;
    public MutableLiveData<CoinBubbleItem> bubble4Data;
    /**
     * Set false in the constructor and never changed anywhere in this class.
     */
    public boolean overLimit;
    /**
     * The other streams and observers the constructor registers, removed again in onCleared.
     */
    public Observer limitObserver, giftBoxObserver, bubble1Observer, bubble2Observer, bubble3Observer, bubble4Observer;
    public LiveData giftBoxLiveData, bubble1LiveData, bubble2LiveData, bubble3LiveData, bubble4LiveData;

    /**
     * Raw-typed accessors that the bubble observers use, so those observers cast what getValue
     * returns.
     */
    public static MutableLiveData bubble1DataOf(MissionsViewModel viewModel) {
        return viewModel.bubble1Data;
    }

    public static MutableLiveData bubble2DataOf(MissionsViewModel viewModel) {
        return viewModel.bubble2Data;
    }

    public static MutableLiveData bubble3DataOf(MissionsViewModel viewModel) {
        return viewModel.bubble3Data;
    }

    public static MutableLiveData bubble4DataOf(MissionsViewModel viewModel) {
        return viewModel.bubble4Data;
    }

    /**
     * Holders are created before any observeForever call. Registering on a stream that already has
     * a value delivers that value at once, and the observer writes straight into its holder.
     */
    public MissionsViewModel() {
        this.missionList = new MutableLiveData();
        this.giftBoxData = new MutableLiveData();
        this.bubble1Data = new MutableLiveData();
        this.bubble2Data = new MutableLiveData();
        this.bubble3Data = new MutableLiveData();
        this.bubble4Data = new MutableLiveData();
        this.overLimit = false;
        this.limitObserver = new DailyLimitObserver(this);
        // observeForever must run on the main thread, so this model must be created there. The
        // coins total is static and would otherwise keep this model reachable after clearing,
        // hence the removal in onCleared.
        ExchangeRateHolder.coinsTotalLiveData.observeForever(this.limitObserver);
        // missionListObserver is kept in a field so the same instance can be removed in onCleared.
        this.missionListLiveData = HabitsDataBase.getInstance().missionItemDao().observeListedMissions();
        this.missionListObserver = new MissionListObserver(this);
        this.missionListLiveData.observeForever(this.missionListObserver);
        this.giftBoxLiveData = HabitsDataBase.getInstance().missionItemDao().observeGiftBox();
        // GiftBoxObserver is handed the stream itself because it posts the stream's current value
        // rather than its argument.
        this.giftBoxObserver = new GiftBoxObserver(this, this.giftBoxLiveData);
        this.giftBoxLiveData.observeForever(this.giftBoxObserver);
        this.bubble1LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble1();
        this.bubble1Observer = new CoinBubble1Observer(this);
        this.bubble1LiveData.observeForever(this.bubble1Observer);
        this.bubble2LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble2();
        this.bubble2Observer = new CoinBubble2Observer(this);
        this.bubble2LiveData.observeForever(this.bubble2Observer);
        this.bubble3LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble3();
        this.bubble3Observer = new CoinBubble3Observer(this);
        this.bubble3LiveData.observeForever(this.bubble3Observer);
        this.bubble4LiveData = HabitsDataBase.getInstance().missionItemDao().observeCoinBubble4();
        this.bubble4Observer = new CoinBubble4Observer(this);
        this.bubble4LiveData.observeForever(this.bubble4Observer);
    }

    /**
     * Each removal names the stored observer instance, since removeObserver matches by object.
     * Leaving one out keeps the source holding this model, and its callbacks keep firing after
     * clearing.
     */
    @Override
    protected void onCleared() {
        ExchangeRateHolder.coinsTotalLiveData.removeObserver(this.limitObserver);
        this.missionListLiveData.removeObserver(this.missionListObserver);
        this.giftBoxLiveData.removeObserver(this.giftBoxObserver);
        this.bubble1LiveData.removeObserver(this.bubble1Observer);
        this.bubble2LiveData.removeObserver(this.bubble2Observer);
        this.bubble3LiveData.removeObserver(this.bubble3Observer);
        this.bubble4LiveData.removeObserver(this.bubble4Observer);
    }

    /**
     * Getters return the mutable holders themselves, so any caller can also post into them.
     */
    public MutableLiveData<CoinBubbleItem> getBubble2Data() {
        return this.bubble2Data;
    }

    public MutableLiveData<CoinBubbleItem> getBubble3Data() {
        return this.bubble3Data;
    }

    public MutableLiveData<CoinBubbleItem> getBubble4Data() {
        return this.bubble4Data;
    }

    public MutableLiveData<List<MissionItem>> getMissionList() {
        return this.missionList;
    }

    public boolean isOverLimit() {
        return this.overLimit;
    }

    public MutableLiveData<GiftBoxItem> getGiftBoxData() {
        return this.giftBoxData;
    }

    public MutableLiveData<CoinBubbleItem> getBubble1Data() {
        return this.bubble1Data;
    }
}
