package ads.interstitial;

import java.util.Comparator;

public class PriorityComparator implements Comparator {

    public PriorityComparator(AdManager ad){

    }

    @Override
    public int compare(Object o, Object t1) {

        AdProvider ad1 = (AdProvider) o;
        AdProvider ad2 = (AdProvider) t1;

        // Ascending order: a lower priority number sorts first and is tried first.
        return ad1.getPriority() - ad2. getPriority();
    }
}
