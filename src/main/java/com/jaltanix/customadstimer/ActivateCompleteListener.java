package com.jaltanix.customadstimer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fetch.RemoteConfigFetchListener;
import logging.AppLog;
import remoteconfig.RemoteConfigClient;

/**
 * End of a real-time Remote Config update: once the fetched values are active they go into the ad
 * preferences, as at launch.
 */
public final class ActivateCompleteListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigClient remoteConfig;

    public ActivateCompleteListener(RemoteConfigClient remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            AppLog.log("CustomAds", "Remote Config updated.");
            RemoteConfigFetchListener.copyValues(remoteConfig);
        } else {
            AppLog.log("CustomAds", "Failed to activate Remote Config.");
        }
    }
}
