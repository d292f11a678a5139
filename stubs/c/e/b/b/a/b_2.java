// Stand-in for AdMob's AdListener (c.e.b.b.a.b_2): the ad's life-cycle callbacks, empty by default.
package c.e.b.b.a;

public abstract class b_2 {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
