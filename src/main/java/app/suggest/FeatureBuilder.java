package app.suggest;

import android.util.Log;

import org.json.JSONObject;

/**
 * Feature extraction of DispatchRunnable's default kind (library code). No feature rules ship
 * with the app, so there are no dense features and nothing gets predicted.
 */
public final class FeatureBuilder {
    private FeatureBuilder() {
    }

    public static float[] denseFeatures(String appName, JSONObject viewTree) {
        return null;
    }

    public static String textFeatures(String buttonText, String activityName, String appName) {
        return (buttonText + " | " + activityName + ", " + appName).toLowerCase();
    }

    public static void processPrediction(String prediction, String buttonText, float[] features) {
        Log.d("FeatureBuilder", "Predicted event " + prediction + " for " + buttonText);
    }
}
