package app.data.model2;

import b.l.j;

import app.data.model.MissionItem;

public class CoinBubbleItem extends MissionItem {
    public final j<String> liveValue = new j<>();

    public void setValue(String string) {
        liveValue.a(string);
    }

    //region ---> Implementation <---
    @Override public String getButtonText() {
        // The label is the mission's goldCount with a plus sign, so an amount of 5 shows as "+5".
        return "+" + mission.goldCount;
    }

    public String getValue() {
        return liveValue.b;
    }

    @Override public String getExtra() {
        return getValue();
    }
    //endregion
}
