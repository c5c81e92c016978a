/*
 * Shows a TopOn splash ad as an app-open ad when the whole app comes to the foreground. Activity
 * callbacks only track the current activity. Process lifecycle events drive the work: ON_CREATE
 * loads the ad timer ids, and ON_START runs the premium, flag and keepActivities checks before
 * calling showAd. showAd shows a ready ad over a blocking dialog, or calls loadAd, which only
 * fetches an ad for a later start. The flags CustomAds.fullScreenAdShowing, adShown and
 * customPageOpened suppress the ad.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anythink.splashad.api.ATSplashAd;

import app.url.AdSdkHelper;
import logging.AdLog;
import enums.EnumHelper;
import prefs.PrefsUtils;

import java.util.ArrayList;

class AppOpenManagerTopOn implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public final Application application;
    public final String placementKey;
    /**
     * Set by onActivityStarted and onActivityResumed. Any activity's destruction clears it, even
     * one that is not current, so it can be null when ON_START arrives.
     */
    public Activity currentActivity;
    public Dialog loadingDialog;
    public ATSplashAd splashAd;
    public final ArrayList keepActivities;
    /**
     * loadAd passes this value through EnumHelper.ordinal to choose among three ad ids, and showAd
     * uses it in the log through AdNumber.nameOf.
     */
    public int adType = 1;
    public static boolean adShown = false;
    public final int layoutId;

    public AppOpenManagerTopOn(Application application, int layoutId, ArrayList keepActivities) {
        this.application = application;
        this.keepActivities = keepActivities;
        this.layoutId = layoutId;
        this.placementKey = "App_Open";
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The process-wide ON_START fires when the app's first activity becomes visible, so this
        // runs on launch and on each return from the background.
        if (event.equals(Lifecycle.Event.ON_START)) {
            String str;
            if (PrefsUtils.getBoolean("is_premium_user")) {
                str = "AppOpenAd(Whole App) not show. Premium User";
            } else if (AdSdkHelper.shouldShowAd(this.placementKey)) {
                ArrayList arrayList = this.keepActivities;
                // Matched against simple class names, so entries must be names like
                // "SplashActivity" rather than fully qualified names; a null list allows the ad on
                // every activity.
                if (arrayList == null || !arrayList.contains(this.currentActivity.getClass().getSimpleName())) {
                    showAd();
                    return;
                }
                str = "AppOpenAd(Whole App) not show. from keepActivities";
            } else {
                str = "AppOpenAd(Whole App) not show. ShowAd flag is false";
            }
            AdLog.log("CustomAppOpenAd(App)", str);
        } else if (event.equals(Lifecycle.Event.ON_CREATE) && !PrefsUtils.getBoolean("is_premium_user")) {
            AdSdkHelper.loadAdTimerIds();
        }
    }

    public final void showAd() {
        String str = "AppOpenAd(Whole App) not show. Ad already show";
        // Checks run in this order: another full-screen ad, then adShown, then customPageOpened.
        // customPageOpened is reset once read, so it skips only one app-open.
        if (!CustomAds.fullScreenAdShowing) {
            if (!adShown) {
                if (AdSdkHelper.customPageOpened) {
                    AdSdkHelper.customPageOpened = false;
                    str = "AppOpenAd(Whole App) not show. Disable AppOpenAd";
                } else if (adShown || this.splashAd == null || !this.splashAd.isAdReady()) {
                    loadAd();
                    return;
                } else {
                    AdLog.log("CustomAppOpenAd(App)", "AppOpenAd(Whole App) Show : " + AdNumber.nameOf(this.adType));
                    try {
                        // A missing or finishing activity skips the show without logging, and the
                        // ready ad stays loaded for the next start.
                        if (!(this.currentActivity == null || this.currentActivity.isFinishing())) {
                            // The non-cancelable dialog with layoutId covers the activity while
                            // the splash ad shows. The ad gets a new LinearLayout that is not
                            // attached to any window.
                            this.loadingDialog = new Dialog(this.currentActivity, 16973833);
                            this.loadingDialog.setContentView(this.layoutId);
                            this.loadingDialog.setCancelable(false);
                            this.loadingDialog.show();
                            this.splashAd.show(this.currentActivity, new LinearLayout(this.application));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        AdLog.log("", "");
                        return;
                    }
                }
            }
        } else {
            str = "AppOpenAd(Whole App) not show. Interstitial is showing";
        }
        AdLog.log("CustomAppOpenAd(App)", str);
    }

    public final void loadAd() {
        // Without a network connection no request is made, and any existing splashAd is kept as it
        // is.
        if (!PrefsUtils.isNetworkAvailable(this.application)) {
            AdLog.log("CustomAppOpenAd(App)", "AppOpenAd(Whole App) not requested. No internet connection");
        } else if (this.splashAd == null || !this.splashAd.isAdReady()) {
            String adId = "";
            // Any ordinal other than 0, 1 or 2 leaves adId empty, and that empty id is still used
            // for the request.
            switch (EnumHelper.ordinal(this.adType)) {
                case 0:
                    adId = AdSdkHelper.appOpenAdId1;
                    break;
                case 1:
                    adId = AdSdkHelper.appOpenAdId2;
                    break;
                case 2:
                    adId = AdSdkHelper.appOpenAdId3;
                    break;
            }
            // Each load replaces splashAd with a new instance. The listener receives this manager
            // and the id that was requested.
            this.splashAd = new ATSplashAd(this.application, adId, new AppOpenAdListener(this, adId));
            this.splashAd.loadAd();
        }
    }
}
