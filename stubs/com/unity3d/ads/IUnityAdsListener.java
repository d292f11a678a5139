// Stand-in for Unity Ads' IUnityAdsListener: told when a shown placement finishes.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
