/*
 * Reads the Google Play install referrer once the client finishes setup. It pulls the utm_source,
 * utm_medium and utm_campaign parameters plus the click and install timestamps, logs them through
 * AdSdkHelper as an install_referrer event, and records success in prefs. The client arrives as
 * Object and is cast back to InstallReferrerClient. Both the success path and the RemoteException
 * path end the connection.
 */
package com.jaltanix.customadstimer;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.url.AdSdkHelper;
import logging.AdLogger;
import prefs.PrefsUtils;
import referrer.ReferrerClientImpl;

/**
 * Handles the install referrer result. Only an OK response is processed; any other code is ignored
 * and ends the connection, as a failed details query does.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final Context context;
    public final Object referrerClient;

    public ReferrerStateListener(Context context, Object referrerClient) {
        this.referrerClient = referrerClient;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) referrerClient;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = installReferrerClient.getInstallReferrer();

                String referrer = details.getInstallReferrer();
                // Both timestamps are in seconds, as the method names state, and are stored
                // without conversion.
                long clickTimestamp = details.getReferrerClickTimestampSeconds();
                long installTimestamp = details.getInstallBeginTimestampSeconds();

                // The referrer is a bare query string such as
                // utm_source=google-play&utm_medium=organic, so a placeholder scheme and host are
                // added in front to let Uri parse it. A parameter that is absent comes back null
                // and is stored as null in the bundle.
                Uri uri = Uri.parse("https://dummy?" + referrer);
                String queryParameter = uri.getQueryParameter("utm_source");
                String queryParameter2 = uri.getQueryParameter("utm_medium");
                String queryParameter3 = uri.getQueryParameter("utm_campaign");
                Bundle bundle = new Bundle();
                bundle.putString("utm_source", queryParameter);
                bundle.putString("utm_medium", queryParameter2);
                bundle.putString("utm_campaign", queryParameter3);
                bundle.putLong("click_timestamp", clickTimestamp);
                bundle.putLong("install_timestamp", installTimestamp);
                AdSdkHelper.logAdTestEvent(this.context, "install_referrer", bundle);

                // Written only after the event is logged, so a RemoteException leaves the flag
                // unset.
                PrefsUtils.putBoolean("success_referrer", true);

                // End connection
                ReferrerClientImpl client = (ReferrerClientImpl) installReferrerClient;
                client.endConnection();
            } catch (RemoteException e) {
                AdLogger.log("", "");
                installReferrerClient.endConnection();
            }
        } else {
            installReferrerClient.endConnection();
        }
    }

    /** The referrer service went away; the task runs again on the next launch until it succeeds. */
    @Override
    public void onInstallReferrerServiceDisconnected() {
        AdLogger.log("CustomAds", "Install referrer service disconnected.");
    }
}
