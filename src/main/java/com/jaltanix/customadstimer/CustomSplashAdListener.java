/*
 * Handles splash (app-open) ad callbacks and runs the same fallback chain as the banner through
 * CustomAds.splashNetworkIndex, retrying CustomAds.loadSplashAd with the same three ids. It also
 * keeps two shared flags. splashLoadAllowed is cleared while a loaded ad waits and set again after
 * a failure or a show. fullScreenAdShowing is true from show until dismiss.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import enums.EnumHelper;
import logging.AdLogger;

public final class CustomSplashAdListener implements ATSplashExListener {

    public final Activity activity;
    public final String adId;
    public final String primaryId;
    public final String secondaryId;
    public final String tertiaryId;

    public CustomSplashAdListener(String adId, Activity activity, String primaryId, String secondaryId, String tertiaryId) {
        this.adId = adId;
        this.activity = activity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean success) {

    }

    @Override
    public void onDownloadConfirm(
            Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {

    }

    @Override
    public void onAdLoaded(boolean timedOut) {
        AdLogger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is loaded. Ad id - " + this.adId + " Ad Number - " + AdNumber.nameOf(CustomAds.splashNetworkIndex));
        // Blocks further splash loads while this ad is ready, and resets the chain so the next
        // request starts at step 1.
        CustomAds.splashLoadAllowed = false;
        CustomAds.splashNetworkIndex = 1;
    }

    @Override
    public void onNoAdError(AdError adError) {
        AdLogger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is failed to load. Error - " + adError + " Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.splashNetworkIndex));

        // Set before the switch, so a new load stays allowed even when the chain ends without a
        // retry.
        CustomAds.splashLoadAllowed = true;
        // Ordinal 0 moves the index to 2 and ordinal 1 moves it to 3, and the break then falls
        // through to the reload below. Ordinal 2 resets the index to 1 and returns, so after the
        // last step nothing more loads until loadSplashAd is called again; any other ordinal
        // returns without changing the index.
        switch (EnumHelper.ordinal(CustomAds.splashNetworkIndex)) {
            case 0:
                CustomAds.splashNetworkIndex = 2;
                break;
            case 1:
                CustomAds.splashNetworkIndex = 3;
                break;
            case 2:
                CustomAds.splashNetworkIndex = 1;
                return;
            default:
                return;
        }

        CustomAds.loadSplashAd(this.activity, this.primaryId, this.secondaryId, this.tertiaryId);
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        AdLogger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is show. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.splashNetworkIndex));
        CustomAds.splashLoadAllowed = true;
        CustomAds.splashNetworkIndex = 1;
        CustomAds.fullScreenAdShowing = true;
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        // The impression is recorded on dismiss, after the user has left the ad.
        CustomAds.trackNetworkImpression(this.activity, adInfo);
        CustomAds.fullScreenAdShowing = false;
    }

    @Override
    public void onAdLoadTimeout() {
    }
}
