/*
 * Acts as a remote config update listener whose behaviour depends on kind. With kind 0 the target
 * is a RemoteConfigClient: an update triggers activate() and errors are only logged. With any
 * other kind the target is a RealtimeClient: an error marks it closed and is passed to
 * propagateError, while updates do nothing.
 */
package com.jaltanix.customadstimer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import logging.AppLog;
import realtime.RealtimeClient;
import remoteconfig.ConfigException;
import remoteconfig.ConfigUpdate;
import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfigClient;

public final class ConfigCallback implements ConfigUpdateListener {
    public final int kind;
    public final Object target;

    public ConfigCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    public final void onResult(ConfigException configUpdate) {
        switch (this.kind) {
            case 0:
                AppLog.log("CustomAds", "Failed to update Remote Config.");
                return;
            default:
                RealtimeClient client = (RealtimeClient) this.target;
                // Closing under the client's own monitor orders the flag change with other code
                // that synchronizes on the client.
                synchronized (client) {
                    client.closed = true;
                }
                ((RealtimeClient) this.target).propagateError(configUpdate);
                return;
        }
    }

    /** Real-time update: the fetched values are activated (kind 0). */
    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        registerListener();
    }

    @Override
    public void onError(ConfigException error) {
        onResult(error);
    }

    private final void doNothing() {
        return;
    }


    public final void registerListener() {
        switch (this.kind) {
            case 0:
                RemoteConfigClient remoteConfig = (RemoteConfigClient) target;
                Task configUpdateTask = remoteConfig.activate();
                ActivateCompleteListener fetchObserver = new ActivateCompleteListener(remoteConfig);
                // The completion listener runs on the main thread through
                // TaskExecutors.MAIN_THREAD.
                configUpdateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, fetchObserver);
                return;
            default:
                return;
        }
    }
}
