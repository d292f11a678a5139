/*
 * Orders RewardAd objects by ascending getPriority, so RewardManager tries the smallest number
 * first.
 */
package app.reward;

import java.util.Comparator;

public class PriorityComparator implements Comparator {
    public PriorityComparator(RewardManager manager) {}

    @Override
    public int compare(Object o1, Object o2) {
        RewardAd r1 = (RewardAd) o1;
        RewardAd r2 = (RewardAd) o2;
            return (r1.getPriority())-(r2.getPriority());
    }
}
