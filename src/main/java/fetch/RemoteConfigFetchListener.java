package fetch;

import android.content.SharedPreferences;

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
public final class RemoteConfigFetchListener implements OnSuccessListener<Boolean> {
    public final RemoteSettings remoteSettings;
    public final ActivityRef activityRef;

    public RemoteConfigFetchListener(RemoteSettings remoteSettings, ActivityRef activityRef) {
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
     * The values the ad library reads after a fetch, each stored with the type its reader uses;
     * other keys stay out of the ad preferences.
     */
    public static void copyValues(RemoteConfigClient remoteConfig) {
        Map<String, String> values = remoteConfig.getAll();
        SharedPreferences.Editor editor = PrefsUtils.prefs.edit();
        for (String key : new String[]{"show_interstitial_ad", "show_banner_ad", "show_native_ad", "start_server"}) {
            if (values.containsKey(key)) {
                editor.putBoolean(key, Boolean.parseBoolean(values.get(key)));
            }
        }
        for (String key : new String[]{"title", "server_url", "user_name", "password"}) {
            if (values.containsKey(key)) {
                editor.putString(key, values.get(key));
            }
        }
        if (values.containsKey("close_time")) {
            editor.putInt("close_time", Integer.parseInt(values.get("close_time")));
        }
        editor.apply();
    }
}
