// Stand-in for AdMob's AdListener (com.google.android.gms.ads.AdListener): the ad's life-cycle
// callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
