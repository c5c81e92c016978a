/*
 * Sets up the TopOn ad SDK and supplies shared helpers for the rest of the ad code. initialize
 * must run first, because it assigns PrefsUtils.prefs, which every later preference read and write
 * here goes through. It also starts the referrer task and the app-open ad manager, and records
 * which retention bucket the install is in. loadAppData picks the app configuration, either
 * decrypted from the native library's built-in default or reused from preferences, and hands it to
 * an AdConfigTask on a background thread. startAdFlow starts an ApiCallTask only when the checks
 * pass; otherwise deliverResult posts an AdConfigTask to the main thread.
 */
package com.jaltanix.customadstimer;

import api.CustomAdsFlowTask;
import api.ApiCallTask;

import logging.AdLog;
import app.url.AdSdkHelper;
import callbacks.LoadCallback;
import prefs.PrefsUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppDataUtils extends AdSdkHelper {

    // Load native library
    static {
        // A missing native library is only logged, so the class still loads. Later calls to the
        // native methods then throw UnsatisfiedLinkError, which loadAppData catches.
        try {
            System.loadLibrary("AppData");
        } catch (UnsatisfiedLinkError e) {
            AdLog.log("", "");
        }
    }

    /**
     * Backed by the AppData native library; securityKey and defaultData supply the key and the hex
     * ciphertext that loadAppData decrypts.
     */
    public static native String securityKey();

    public static native String appURL();

    public static native String defaultData();

    /**
     * Created when the class loads and bound to the main looper, so tasks posted from any thread
     * run on the UI thread.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean updateLinkOpened = false;

    public static int adLayoutRes;

    public final static String appSecret = "YOUR_TOPON_APP_KEY";

    /**
     * key names the preferences file as key + "_preferences". With a null application nothing is
     * set up and only a log line is written.
     */
    public static void initialize(Application application, String key, ArrayList keepActivities) {
        if (application != null) {

            // Assigned before every other step, because the code below reads PrefsUtils.prefs
            // directly and checks it for null.
            PrefsUtils.prefs = application.getSharedPreferences(key + "_preferences", Context.MODE_PRIVATE);

            adLayoutRes = R.layout.layout_full_screen;

            AdLog.log("CustomAds", "Ads from TopOn");
            ATSDK.init(application, "YOUR_TOPON_APP_ID", appSecret);

            // Run the referrer task until it has succeeded
            if (!PrefsUtils.getBoolean("success_referrer")) {
                Executors.newSingleThreadExecutor().execute(new AppStartupTask(application, 0));
            }

            // The constructor registers the instance for activity and process lifecycle callbacks,
            // so it stays reachable without a field holding it.
            new AppOpenManagerTopOn(application, adLayoutRes, keepActivities);

            // This is the current instant, not the start of today, so the thresholds keep the time
            // of day of the first launch.
            long firstDay = AppDataUtils.daysFromNowMillis(0);
            // Check if day-setted
            if (!PrefsUtils.getBoolean("DAY_SETTED")) {
                PrefsUtils.putBoolean("DAY_SETTED", true);

                long DAY_1 = AppDataUtils.daysFromNowMillis(1);
                long DAY_3 = AppDataUtils.daysFromNowMillis(3);
                long DAY_7 = AppDataUtils.daysFromNowMillis(7);
                long DAY_15 = AppDataUtils.daysFromNowMillis(15);
                long DAY_30 = AppDataUtils.daysFromNowMillis(30);
                // Store values into preferences
                PrefsUtils.putLong("DAY_1", DAY_1);
                PrefsUtils.putLong("DAY_3", DAY_3);
                PrefsUtils.putLong("DAY_7", DAY_7);
                PrefsUtils.putLong("DAY_15", DAY_15);
                PrefsUtils.putLong("DAY_30", DAY_30);
            }

            // The 0 defaults apply only if prefs were null; then the current time exceeds every
            // threshold and the bucket ends as Day 30.
            long DAY_1 = 0, DAY_3 = 0, DAY_7 = 0, DAY_15 = 0, DAY_30 = 0;

            if (PrefsUtils.prefs != null) {
                DAY_1 = PrefsUtils.prefs.getLong("DAY_1", 0);
            }

            if (PrefsUtils.prefs != null) {
                DAY_3 = PrefsUtils.prefs.getLong("DAY_3", 0);
            }

            if (PrefsUtils.prefs != null) {
                DAY_7 = PrefsUtils.prefs.getLong("DAY_7", 0);
            }

            if (PrefsUtils.prefs != null) {
                DAY_15 = PrefsUtils.prefs.getLong("DAY_15", 0);
            }

            if (PrefsUtils.prefs != null) {
                DAY_30 = PrefsUtils.prefs.getLong("DAY_30", 0);
            }

            // Example: a first launch on Monday at 10:00 gives DAY_1 on Tuesday at 10:00 and DAY_3
            // on Thursday at 10:00. A start on Wednesday at 09:00 falls in [DAY_1, DAY_3) and is
            // stored as Day 1, while any start before Tuesday at 10:00 is New. Each equality
            // branch gives the same label as the range branch after it.
            String adRetentionKey = "Day 1";

            if (firstDay < DAY_1) {
                adRetentionKey = "New";
            } else if (firstDay == DAY_1) {
                adRetentionKey = "Day 1";
            } else if (firstDay >= DAY_1 && firstDay < DAY_3) {
                adRetentionKey = "Day 1";
            } else if (firstDay == DAY_3) {
                adRetentionKey = "Day 3";
            } else if (firstDay >= DAY_3 && firstDay < DAY_7) {
                adRetentionKey = "Day 3";
            } else if (firstDay == DAY_7) {
                adRetentionKey = "Day 7";
            } else if (firstDay >= DAY_7 && firstDay < DAY_15) {
                adRetentionKey = "Day 7";
            } else if (firstDay == DAY_15) {
                adRetentionKey = "Day 15";
            } else if (firstDay >= DAY_15 && firstDay < DAY_30) {
                adRetentionKey = "Day 15";
            } else if (firstDay == DAY_30) {
                adRetentionKey = "Day 30";
            } else if (firstDay > DAY_30) {
                adRetentionKey = "Day 30";
            }

            AdLog.log("DATE_CHECK", adRetentionKey);
            PrefsUtils.putString("ad_retention", adRetentionKey);
        }
        else {
            String message = "Context is null";
            AdLog.log("CustomAds", message);
        }
    }

    /**
     * Adds whole calendar days to the current local time and keeps the time of day. Calendar
     * handles month and year rollover, so adding 30 days late in December lands in the next year.
     */
    public static long daysFromNowMillis(int numberOfDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, numberOfDays);
        return calendar.getTimeInMillis();
    }

    /**
     * While stored app_data is empty, it decrypts the built-in default and saves it; after that,
     * later calls reuse the saved string. Either way the result reaches an AdConfigTask on a
     * background thread.
     */
    public static void loadAppData(Activity activity, LoadCallback callback) {

        String result = "";

        // Check app data is already in shared preferences
        if (PrefsUtils.getString("app_data").isEmpty()) {

            // Only the algorithm name is given, so the provider's default mode and padding apply.
            // The key is the native string's bytes in the platform default charset.
            try {
                String securityKey = securityKey();
                byte[] decodedBytes = hexToBytes(defaultData());
                SecretKeySpec key = new SecretKeySpec(securityKey.getBytes(), "Blowfish");
                Cipher cipher = Cipher.getInstance("Blowfish");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] bytes = cipher.doFinal(decodedBytes);
                result = new String(bytes);
            } catch (GeneralSecurityException | UnsatisfiedLinkError e) {
                AdLog.log("", "");
            }

            // If decryption failed, result is still empty and that empty string is stored, so the
            // next call again finds app_data empty and tries again.
            AdLog.log("CustomAds", "Set default app data.");

            // Store data into shared preferences for next time
            PrefsUtils.putString("app_data", result);

            // Hand the app data to a background task
            runInBackground(new AdConfigTask(result, activity, callback));
        } else {
            AdLog.log("CustomAds", "Set already stored data.");
            result = PrefsUtils.getString("app_data");
            // Hand the app data to a background task
            runInBackground(new AdConfigTask(result, activity, callback));
        }
    }

    /** Runs the task on the activity's UI thread, or on the main thread when there is no activity. */
    public static void runOnActivity(Activity activity, Runnable task) {
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            mainHandler.post(task);
        }
    }

    /** Runs the task on a new single-thread executor, whose thread ends once the task is done. */
    public static void runInBackground(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    // Convert hex string to bytes
    public static byte[] hexToBytes(String hexString) {
        // Null or odd-length input returns null. Each character pair becomes one byte, high nibble
        // first: "1F" gives 1 << 4 plus 15, which is 31, and "ff" gives 255, which the cast stores
        // as -1.
        if (hexString == null || hexString.length() % 2 != 0) {
            return null;
        } else {
            int len = hexString.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                        + Character.digit(hexString.charAt(i+1), 16));
            }
            return data;
        }
    }

    /**
     * An ApiCallTask is started only when three checks pass: the activity is non-null, the user is
     * not premium, and at least one of the three show flags is set. Every other case ends in
     * deliverResult with a message that names the reason.
     */
    public static void startAdFlow(Activity activity, CustomAdsFlowTask flowTask) {

        // Check activity is null or not
        if (activity != null) {
            // Check user is premium or not
            if (!PrefsUtils.getBoolean("is_premium_user")) {
                // Check show flag of ad is true or not
                if (PrefsUtils.getBoolean("show_interstitial_ad") || PrefsUtils.getBoolean("show_banner_ad") || PrefsUtils.getBoolean("show_native_ad")) {

                    // Run the API call task on a background thread
                    runInBackground(new ApiCallTask(activity, 23, flowTask));
                } else {
                    String message = "API not call : CustomInterstitialAd, CustomNativeAd and CustomBannerAd show flag is false";
                    deliverResult(flowTask, message);
                }
            } else {
                String message = "API not call : Premium User";
                deliverResult(flowTask, message);
            }
        } else {
            String message = "API not call : Activity is null";
            deliverResult(flowTask, message);
        }
    }

    /**
     * Logs the reason. When flowTask is non-null, it posts to the main thread an AdConfigTask
     * built from the flowTask's own activity, callback and message fields. The message argument is
     * used only for the log.
     */
    public static void deliverResult(CustomAdsFlowTask flowTask, String message) {
        AdLog.log("CustomAds", message);
        if (flowTask != null && mainHandler != null) {
            mainHandler.post(new AdConfigTask((Activity) flowTask.activity, (LoadCallback) flowTask.callback, (String) flowTask.message));
        }
    }
}
