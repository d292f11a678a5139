package app.habits.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class GiftBoxObserver implements Observer {
    public final MissionsViewModel viewModel;
    public final LiveData giftBoxLiveData;

    public GiftBoxObserver(MissionsViewModel viewModel, LiveData liveData) {
        this.viewModel = viewModel;
        this.giftBoxLiveData = liveData;
    }

    @Override
    public void onChanged(Object o) {
        // The argument is unused. giftBoxData instead gets the current value read back from
        // giftBoxLiveData.
        ((MutableLiveData) this.viewModel.giftBoxData).postValue(giftBoxLiveData.getValue());
    }
}
