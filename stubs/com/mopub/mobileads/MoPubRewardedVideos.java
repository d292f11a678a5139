// Stand-in for MoPub's MoPubRewardedVideos: a loaded ad unit is ready at once; showing it reports the
// video watched to the end and closed.
package com.mopub.mobileads;

import android.util.Log;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Set<String> ready = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(String adUnitId) {
        ready.add(adUnitId);
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return ready.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!ready.remove(adUnitId)) return;
        Log.i("MoPub", "rewarded video shown: " + adUnitId);
        if (listener != null) {
            listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward(true));
            listener.onRewardedVideoClosed(adUnitId);
        }
    }
}
