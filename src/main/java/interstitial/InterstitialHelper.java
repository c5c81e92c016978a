package interstitial;

import android.app.Activity;

import app.support.OneDimensionalWriter;

import com.jaltanix.customadstimer.UpdateCallback;

/**
 * The trending screen's interstitial call, handed on to the ad library.
 */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    /** The placement's interstitial (when due), then callback. */
    public static void showInterstitialAd(Activity activity, String placementName, UpdateCallback callback) {
        OneDimensionalWriter.Companion.showInterstitialAd(activity, placementName, callback);
    }
}
