/*
 * Runs one of two startup steps for ads, chosen by which constructor built the task. Mode 0
 * requests the splash and interstitial ads when there is an activity, the user is not premium and
 * a network is present. It then updates the loading screen's status text, copies app settings from
 * the config JSON into shared preferences and asks the loading activity to check for an app
 * update. Mode 1 stores app, store and ad settings from the JSON and reloads the ad timer ids. It
 * then hands the activity, callback and raw JSON to a CustomAdsFlowTask run on the activity.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cyrator.allgames.activity.LoadingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.url.AdSdkHelper;
import layouts.ActivityLoadingBinding;
import callbacks.LoadCallback;
import logging.AdLogger;
import network.NetworkMonitor;
import prefs.PrefsUtils;
import prefs.SharedPreferencesUtils;
import api.CustomAdsFlowTask;

public final class AdConfigTask implements Runnable {
    /**
     * Set to 0 or 1 by the constructors; run() sends any value other than 0 down the mode 1
     * branch.
     */
    public final int mode;
    public final String configJson;
    public final Activity activity;
    public final LoadCallback callback;

    /**
     * Builds a mode 0 task. The two constructors differ only in parameter order, so putting the
     * JSON string first selects mode 1 instead.
     */
    public AdConfigTask(Activity activity, LoadCallback loadingCallback, String configJson) {
        this.mode = 0;
        this.activity = activity;
        this.callback = loadingCallback;
        this.configJson = configJson;
    }

    /**
     * Builds a mode 1 task, the config-storing path.
     */
    public AdConfigTask(String configJson, Activity activity, LoadCallback loadingCallback) {
        this.mode = 1;
        this.configJson = configJson;
        this.activity = activity;
        this.callback = loadingCallback;
    }

    @Override
    public final void run() {
        String message;
        int mode = this.mode;
        Activity activity = this.activity;
        LoadCallback loadingCallback = this.callback;
        String configJson = this.configJson;
        switch (mode) {
            case 0:
                Handler handler = AppDataUtils.mainHandler;
                // The splash block runs only when the "App_Open_Splash" flag allows it. The
                // interstitial below is requested whatever that flag says, and both use the same
                // checks in the same order: null activity, premium user, then network.
                if (AdSdkHelper.shouldShowAd("App_Open_Splash")) {
                    if (activity == null) {
                        message = "AppOpenAd(Splash) not requested. Activity is null";
                        AdLogger.log("CustomAppOpenAd(Splash)", message);
                    } else if (PrefsUtils.getBoolean("is_premium_user")) {
                        message = "AppOpenAd(Splash) not requested. Premium User";
                        AdLogger.log("CustomAppOpenAd(Splash)", message);
                    } else if (PrefsUtils.isNetworkAvailable(activity)) {
                        AdLogger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) requested.");
                        CustomAds.loadSplashAd(activity, AdSdkHelper.appOpenAdId1, AdSdkHelper.appOpenAdId2, AdSdkHelper.appOpenAdId3);
                    } else {
                        message = "AppOpenAd(Splash) not requested. No internet connection";
                        AdLogger.log("CustomAppOpenAd(Splash)", message);
                    }
                }
                // Reached even when the splash request was skipped or made, so one run can start
                // both ad loads.
                if (activity == null) {
                    message = "InterstitialAd not requested. Activity is null";
                    AdLogger.log("CustomInterstitialAd", message);
                } else if (PrefsUtils.getBoolean("is_premium_user")) {
                    message = "InterstitialAd not requested. Premium User";
                    AdLogger.log("CustomInterstitialAd", message);
                } else if (PrefsUtils.isNetworkAvailable(activity)) {
                    AdLogger.log("CustomInterstitialAd", "InterstitialAd requested.");
                    CustomAds.loadInterstitialWithFailCallback(activity, AdSdkHelper.interstitialAdId1, AdSdkHelper.interstitialAdId2, AdSdkHelper.interstitialAdId3, AdSdkHelper.interstitialTimer);
                } else {
                    message = "InterstitialAd not requested. No internet connection";
                    AdLogger.log("CustomInterstitialAd", message);
                }
                // Without a callback, mode 0 ends here: the status text is not updated, no
                // settings are saved and no update check runs.
                if (loadingCallback != null) {
                    int marker = LoadingActivity.RESERVED;
                    LoadingActivity callback = loadingCallback.activity;
                    F7.i.f(callback, "this$0");
                    // The status text shows only when the device is online and splash ads are
                    // allowed. Otherwise it is set INVISIBLE, which keeps its layout space.
                    if (NetworkMonitor.isOnline() && AdSdkHelper.shouldShowAd("App_Open_Splash")) {
                        ActivityLoadingBinding binding = callback.binding;
                        if (binding == null) {
                            F7.i.m("mBinding");
                            throw null;
                        }
                        ((TextView) binding.statusView).setVisibility(View.VISIBLE);
                    } else {
                        ActivityLoadingBinding binding = callback.binding;
                        if (binding == null) {
                            F7.i.m("mBinding");
                            throw null;
                        }
                        ((TextView) binding.statusView).setVisibility(View.INVISIBLE);
                    }
                    F7.i.c(configJson);
                    try {
                        // Each key is read and saved on its own with apply(). A JSONException, for
                        // example is_lock_games holding a value that cannot be read as a boolean,
                        // stops at that key. Earlier keys stay saved and later ones are not
                        // written.
                        JSONObject json = new JSONObject(configJson);
                        if (json.has("privacy_policy")) {
                            String value = json.getString("privacy_policy");
                            SharedPreferences preferences = SharedPreferencesUtils.preferences;
                            F7.i.c(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("privacy_policy", value);
                            editor.apply();
                        }
                        if (json.has("app_domain")) {
                            String value = json.getString("app_domain");
                            SharedPreferences preferences = SharedPreferencesUtils.preferences;
                            F7.i.c(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("app_domain", value);
                            editor.apply();
                        }
                        if (json.has("app_api_key")) {
                            String value = json.getString("app_api_key");
                            SharedPreferences preferences = SharedPreferencesUtils.preferences;
                            F7.i.c(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("app_api_key", value);
                            editor.apply();
                        }
                        if (json.has("terms_and_conditions")) {
                            String value = json.getString("terms_and_conditions");
                            SharedPreferences preferences = SharedPreferencesUtils.preferences;
                            F7.i.c(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("terms_and_conditions", value);
                            editor.apply();
                        }
                        // A key missing from the JSON leaves any value already stored under it
                        // unchanged.
                        if (json.has("is_lock_games")) {
                            boolean lockGames = json.getBoolean("is_lock_games");
                            SharedPreferences preferences = SharedPreferencesUtils.preferences;
                            F7.i.c(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("is_lock_games", lockGames);
                            editor.apply();
                        }
                    } catch (JSONException e) {
                        AdLogger.e("CustomAds", "App data not read: " + e.getMessage());
                    }
                    // The update check runs after parsing, even when the JSON could not be read.
                    callback.checkAppUpdate();
                    return;
                }
                return;
            default:
                Handler mainHandler = AppDataUtils.mainHandler;
                try {
                    JSONObject json = new JSONObject(configJson);
                    if (json.has("app_id")) {
                        // The id is read as an int and stored as text, so 42 becomes "42". A value
                        // that is not a number throws, which skips every later key.
                        PrefsUtils.putString("app_id", String.valueOf(json.getInt("app_id")));
                    }
                    if (json.has("store_id")) {
                        PrefsUtils.putString("store_id", String.valueOf(json.getInt("store_id")));
                    }
                    if (json.has("store_domain")) {
                        PrefsUtils.putString("store_domain", json.getString("store_domain"));
                    }
                    if (json.has("store_api_key")) {
                        PrefsUtils.putString("store_api_key", json.getString("store_api_key"));
                    }
                    if (json.has("update_app")) {
                        PrefsUtils.putString("update_app", json.getString("update_app"));
                    }
                    if (json.has("ads_all_data")) {
                        // The ads block is read as a string and parsed a second time as its own
                        // JSON object.
                        JSONObject adsJson = new JSONObject(json.getString("ads_all_data"));
                        if (adsJson.has("show_loader_before_inter_ad")) {
                            PrefsUtils.putBoolean("show_loader_before_inter_ad", adsJson.getBoolean("show_loader_before_inter_ad"));
                        }
                        if (adsJson.has("loading_time_in_milliseconds_before_inter_ad")) {
                            int loadingTime = adsJson.getInt("loading_time_in_milliseconds_before_inter_ad");
                            // Written to PrefsUtils.prefs directly, unlike the other keys, and
                            // skipped when those preferences are not set up yet.
                            SharedPreferences preferences = PrefsUtils.prefs;
                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putInt("loading_time_in_milliseconds_before_inter_ad", loadingTime);
                                editor.apply();
                            }
                        }
                        if (adsJson.has("enable_firebase_ad_revenue_event")) {
                            // Held in a static field, not in preferences, so it lasts only for the
                            // process and resets when the app restarts.
                            CustomAds.analyticsEnabled = adsJson.getBoolean("enable_firebase_ad_revenue_event");
                        }
                        if (adsJson.has("ad_data_ids")) {
                            PrefsUtils.putString("ad_data_ids", adsJson.getString("ad_data_ids"));
                        }
                        if (adsJson.has("show_key_of_ads")) {
                            PrefsUtils.putString("show_key_of_ads", adsJson.getString("show_key_of_ads"));
                        }
                    }
                } catch (JSONException e) {
                    AdLogger.e("CustomAds", "Ad config not read: " + e.getMessage());
                }
                // Runs whether or not the JSON was read, so the timer ids come from whatever
                // values are already stored.
                AdSdkHelper.loadAdTimerIds();
                // The raw JSON goes on unchanged together with the activity and callback.
                AppDataUtils.runOnActivity(activity, new CustomAdsFlowTask(activity, loadingCallback, configJson, 9));
                return;
        }
    }
}
