package app.habits.dashboard;

import b.p.q;

import app.coins.CommonUtils;
import app.data.model2.EditableText;

public class PendingItemObserver implements q {
    public final HabitStatsFragment fragment;

    public PendingItemObserver(HabitStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        EditableText item = (EditableText) o;
        if (item.getValue() == null || item.getValue().length() == 0) {
            item.setValue("" + CommonUtils.getCoinsTriggerCount());
        }
        this.fragment.binding.setBubble4Data(item);
    }
}
