package app.data.model2;

import androidx.databinding.ObservableField;

import app.data.model.MissionItem;

public class CoinBubbleItem extends MissionItem {
    public final ObservableField<String> liveValue = new ObservableField<>();

    public void setValue(String string) {
        liveValue.set(string);
    }

    //region ---> Implementation <---
    @Override public String getButtonText() {
        // The label is the mission's goldCount with a plus sign, so an amount of 5 shows as "+5".
        return "+" + mission.goldCount;
    }

    public String getValue() {
        return liveValue.get();
    }

    @Override public String getExtra() {
        return getValue();
    }
    //endregion
}
