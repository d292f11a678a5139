/*
 * Contract that AdManager uses to sort interstitial networks by priority, preload them and show
 * one.
 */
package ads.interstitial;

public interface AdProvider {

    public void load();
    public void show();

    public boolean isLoaded();

    public int getPriority();

    public boolean isEnabled();

}
