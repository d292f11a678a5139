package app.data.model2;

import app.coins.TimeUtils;
import app.data.model.MissionItem;

public class GiftBoxItem extends MissionItem {
    @Override
    public String getButtonText() {
        if (isComplete()) {
            return "";
        } else {
            String value = TimeUtils.getRemainingTimeText(this);
            return value.equals("") ? "" : value;
        }
    }

    /**
     * False once today's count reaches the daily max count, true before the first one today, and
     * otherwise true when no time is left.
     */
    public boolean isExpired() {
        int current = countToday();

        if (getDailyMaxCount() <= current) return false;

        if (current <= 0) return true;
        return TimeUtils.getRemainingTime(this) <= 0;
    }
}
