// Stand-in for the Unity Ads SDK: once initialised every placement is ready, and showing one reports
// it watched to the end to the registered listener.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener l, boolean testMode) {
        listener = l;
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        if (!initialized) return;
        Log.i("UnityAds", "ad shown: " + placementId);
        if (listener != null) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
