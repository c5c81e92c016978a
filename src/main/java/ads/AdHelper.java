package ads;

import android.app.Activity;

import app.support.OneDimensionalWriter;

import com.jaltanix.customadstimer.UpdateCallback;

/**
 * Home's ad calls, handed on to the ad library (OneDimensionalWriter).
 */
public final class AdHelper {
    private AdHelper() {
    }

    /** The placement's interstitial (when due), then callback. */
    public static void showInterstitialAd(Activity activity, String placementName, UpdateCallback callback) {
        OneDimensionalWriter.Companion.showInterstitialAd(activity, placementName, callback);
    }

    /** The splash app-open ad loaded at launch. */
    public static void showAppOpenAd(Activity activity) {
        OneDimensionalWriter.Companion.showAppOpenAd(activity);
    }
}
