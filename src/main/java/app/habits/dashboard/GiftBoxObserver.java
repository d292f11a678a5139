package app.habits.dashboard;

import androidx.lifecycle.LiveData;

import b.p.p;
import b.p.q;

import app.data.model2.GiftBoxItem;

public class GiftBoxObserver implements q {
    public final MissionsViewModel viewModel;
    public final LiveData giftBoxLiveData;

    public GiftBoxObserver(MissionsViewModel viewModel, LiveData liveData) {
        this.viewModel = viewModel;
        this.giftBoxLiveData = liveData;
    }

    @Override
    public void a(Object o) {
        // The argument is unused. giftBoxData instead gets the current value read back from
        // giftBoxLiveData.
        GiftBoxItem giftBoxData = (GiftBoxItem) o;
        ((p) this.viewModel.giftBoxData).a(giftBoxLiveData.a());
    }
}
