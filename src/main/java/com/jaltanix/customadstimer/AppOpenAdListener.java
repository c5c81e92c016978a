/*
 * Handles splash ad events from the AnyThink SDK for one app open ad id on behalf of an
 * AppOpenManagerTopOn, reading and changing its activity, loading dialog and ad number. A
 * dismissed ad logs its impression, clears the shared shown flag, closes the loading dialog and
 * loads the next ad. A failed load moves the manager to another ad number and usually retries. A
 * successful load is only logged.
 */
package com.jaltanix.customadstimer;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import logging.AdLogger;
import enums.EnumHelper;

public final class AppOpenAdListener implements ATSplashExListener {
    /**
     * The manager whose state these callbacks update and whose loadAd() they call.
     */
    public final AppOpenManagerTopOn manager;
    /**
     * Used only in log messages.
     */
    public final String adId;

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean success) {
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        CustomAds.trackNetworkImpression(this.manager.currentActivity, adInfo);
        AppOpenManagerTopOn appOpenManager = this.manager;
        // The shown flag is static, so clearing it here affects every manager, not just this one.
        AppOpenManagerTopOn.adShown = false;
        try {
            if (appOpenManager.loadingDialog != null && this.manager.loadingDialog.isShowing()) {
                this.manager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // Any failure while closing the dialog is swallowed, so the reload below still
            // happens.
            AdLogger.log("", "");
        }
        // Starts the next load right after dismissal so another ad can be ready.
        this.manager.loadAd();
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        AppOpenManagerTopOn.adShown = true;
    }

    @Override
    public void onNoAdError(AdError adError) {
        AdLogger.log("CustomAppOpenAd(App)",
                "AppOpenAd(Whole App) is failed to load. Error - " + adError + " Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(this.manager.adType));
        // Falls through the ad numbers 1 -> 2 -> 3; after the last one it resets to 1 without reloading.
        int nextState = EnumHelper.ordinal(this.manager.adType);
        // Ordinal 0 sets adType 2 and ordinal 1 sets adType 3, both followed by the reload below.
        // Ordinal 2 sets adType 1 and returns. Any other ordinal returns with nothing changed.
        if (nextState == 0) {
            this.manager.adType = 2;
        } else if (nextState != 1) {
            if (nextState == 2) {
                this.manager.adType = 1;
                return;
            }
            return;
        } else {
            this.manager.adType = 3;
        }
        this.manager.loadAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        AdLogger.log("CustomAppOpenAd(App)",
                "AppOpenAd(Whole App) is loaded. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(this.manager.adType));
    }

    @Override
    public void onAdLoadTimeout() {
    }

    public AppOpenAdListener(AppOpenManagerTopOn manager, String adId) {
        this.manager = manager;
        this.adId = adId;
    }
}
