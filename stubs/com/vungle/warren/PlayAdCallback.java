// Stand-in for Vungle's PlayAdCallback: told when a played ad ends.
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);
}
