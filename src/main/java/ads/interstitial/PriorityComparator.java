/*
 * Orders AdProvider instances by ascending getPriority(), so the lowest number is tried first.
 */
package ads.interstitial;

import java.util.Comparator;

public class PriorityComparator implements Comparator {

    public PriorityComparator(AdManager ad){

    }

    @Override
    public int compare(Object first, Object second) {

        AdProvider ad1 = (AdProvider) first;
        AdProvider ad2 = (AdProvider) second;

        // For example, AdMob 1 against MoPub 2 returns -1, which places AdMob first.
        return ad1.getPriority() - ad2. getPriority();
    }
}
