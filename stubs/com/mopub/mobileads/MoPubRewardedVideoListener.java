// Stand-in for MoPub's MoPubRewardedVideoListener: the rewarded-video callbacks the app listens to.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);
    void onRewardedVideoClosed(String adUnitId);
}
