/*
 * Empty marker type for native-ad callbacks; both AdMob native listeners cast any non-null
 * instance to NativeAdLoader.
 */
package ads.nativead;

public interface NativeAdCallback {
}
