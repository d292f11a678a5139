/*
 * Sorts StatsItem records by their time field in descending order and reports equal times as 0.
 */
package app.withdraw.ui;

import app.data.model.StatsGroup.StatsItem;

import java.util.Comparator;

// Orders records newest first
public class HistoryComparator implements Comparator {
    public HistoryComparator() {
    }

    /**
     * Times 200 and 100 give -1, so 200 sorts first. Both arguments are cast to StatsItem.
     */
    public int compare(Object o1, Object o2) {
        StatsItem record1 = (StatsItem) o1;
        StatsItem record2 = (StatsItem) o2;
        if (record1.time != record2.time) {
            if (record1.time < record2.time) {
                return 1;
            }
            if (record1.time > record2.time) {
                return -1;
            }
        }
        return 0;
    }
}
