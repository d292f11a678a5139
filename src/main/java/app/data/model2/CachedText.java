package app.data.model2;

import app.coins.DateUtils;
import app.data.model.MissionItem;

public class CachedText extends MissionItem {
    @Override
    public String getButtonText() {
        if (isComplete()) {
            return "";
        } else {
            String value = DateUtils.getTimeText(this);
            return value.equals("") ? "" : value;
        }
    }

    /**
     * False once today's count reaches config.limit, true before the first one today, and
     * otherwise true when no time is left.
     */
    public boolean isExpired() {
        int current = countToday();

        if (config.limit <= current) return false;

        if (current <= 0) return true;
        return DateUtils.getTimeLeft(this) <= 0;
    }
}
