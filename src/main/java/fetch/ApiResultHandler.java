package fetch;

import com.cyrator.allgames.activity.LoadingActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Map;

import config.RemoteSettings;
import logging.Logger;
import prefs.PrefsUtils;
import refs.ActivityRef;
import remoteconfig.RemoteConfigClient;

/**
 * Remote Config fetched and activated: its values go into the ad preferences, then the launch
 * screen loads the app data.
 */
public final class ApiResultHandler implements OnSuccessListener<Boolean> {
    public final RemoteSettings remoteSettings;
    public final ActivityRef activityRef;

    public ApiResultHandler(RemoteSettings remoteSettings, ActivityRef activityRef) {
        this.remoteSettings = remoteSettings;
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess(Boolean activated) {
        Logger.log("CustomAds", "Remote Config fetched. Activated: " + activated);
        copyValues(remoteSettings);
        LoadingActivity activity = (LoadingActivity) activityRef.get();
        if (activity != null) {
            activity.remoteConfigLoading = false;
            LoadingActivity.loadAppData(activity);
        }
    }

    /**
     * Each active value is stored under its key, as the readers expect it: "true"/"false" as a
     * boolean, a whole number as an int, anything else as a string.
     */
    public static void copyValues(RemoteConfigClient remoteConfig) {
        for (Map.Entry<String, String> entry : remoteConfig.getAll().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value.equals("true") || value.equals("false")) {
                PrefsUtils.putBoolean(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                PrefsUtils.prefs.edit().putInt(key, Integer.parseInt(value)).apply();
            } else {
                PrefsUtils.putString(key, value);
            }
        }
    }
}
