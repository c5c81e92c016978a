package ads;

import android.app.Activity;

import app.support.OneDimensionalWriter;
import app.url.AdSdkHelper;

import com.jaltanix.customadstimer.UpdateCallback;

/**
 * Ad calls of the screens, handed on to the ad library.
 */
public final class AdActions {
    private AdActions() {
    }

    /** The placement's interstitial (when due), then callback. */
    public static void showInterstitial(Activity activity, String placementName, UpdateCallback callback) {
        OneDimensionalWriter.Companion.showInterstitialAd(activity, placementName, callback);
    }

    /** Loads the interstitial ahead of its first placement (AdSdkHelper.showInterstitialAd loads it). */
    public static void preloadAds(Activity activity) {
        AdSdkHelper.showInterstitialAd(activity);
    }
}
