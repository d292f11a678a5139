// Stand-in for the Vungle SDK's entry point: init succeeds at once, a placement loads at once once
// initialised, and playing it reports the ad watched to the end.
package com.vungle.warren;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    public static void init(String appId, Context context, InitCallback callback) {
        initialized = true;
        callback.onSuccess();
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!initialized) return;
        loaded.add(placementId);
        if (callback != null) callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) return;
        Log.i("Vungle", "ad played: " + placementId);
        if (callback != null) {
            callback.onAdEnd(placementId, true, false);
        }
    }
}
