/*
 * Contract for each ad network wrapper, so RewardManager can rank, filter and show them.
 */
package app.reward;

import android.app.Activity;

public interface RewardAd {
    int getPriority();
    boolean isEnabled(CoinsSource source);
    void show(CoinsSource source, Activity activity);
    boolean isAvailable(CoinsSource source);
}
