package api;

import android.app.Activity;

import java.util.HashMap;

import app.rating.ReviewApiCallback;
import logging.AdLog;
import network.ApiClient;
import prefs.PrefsUtils;

/**
 * Fetches the custom (house) ad list from the store backend. ReviewApiCallback stores the answer
 * in custom_ad_data_of_interstitial_native_and_banner and hands the handler on to
 * AppDataUtils.deliverResult, on success and on failure.
 */
public final class ApiCallTask implements Runnable {
    public final Activity activity;
    public final int mode;
    public final CustomAdsFlowTask handler;

    public ApiCallTask(Activity activity, int mode, CustomAdsFlowTask handler) {
        this.activity = activity;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        AdLog.log("CustomAds", "API calling : custom ads");
        HashMap<String, String> form = new HashMap<>();
        form.put("app_id", PrefsUtils.getString("app_id"));
        form.put("store_id", PrefsUtils.getString("store_id"));
        ApiClient.post(activity, PrefsUtils.getString("store_domain"), "api/v3/custom-ads", form, new ReviewApiCallback(handler, 1));
    }
}
