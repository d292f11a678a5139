// Stand-in for Vungle's LoadAdCallback: told when a placement's ad has loaded.
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);
}
