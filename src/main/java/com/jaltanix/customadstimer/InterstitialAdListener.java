/*
 * Handles interstitial ad callbacks and keeps shared CustomAds state: interstitialLoadAllowed,
 * interstitialNetworkIndex, fullScreenAdShowing and interstitialTimerIdle. A failed load advances
 * the network index and retries CustomAds.loadInterstitial with the same placements. A show resets
 * the index and marks a full-screen ad as up, and a close tracks the impression, clears that mark
 * and calls CustomAds.loadNextInterstitial. Mode 0 adds timer handling: after a load it starts
 * CustomAds.startInterstitialTimer unless intervals are disabled, and on close it clears
 * interstitialTimerIdle. Other modes skip both.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;

import enums.EnumHelper;
import logging.AdLogger;

public final class InterstitialAdListener implements ATInterstitialExListener {

    public final Activity activity;
    public final String adId;
    public final String placementId;
    public final String fallbackPlacementId;
    public final String secondaryPlacementId;
    /**
     * Passed unchanged to each retry, so a fallback load keeps the same slot.
     */
    public final int adIndex;
    /**
     * Mode 0 runs the timer-aware branch and any other value runs the plain branch; the empty
     * callbacks and private helpers behave the same in every mode.
     */
    public final int mode;

    public InterstitialAdListener(
            String adId, Activity activity, String placementId,
            String fallbackPlacementId, String secondaryPlacementId, int adIndex, int mode) {
        this.mode = mode;
        this.adId = adId;
        this.activity = activity;
        this.placementId = placementId;
        this.fallbackPlacementId = fallbackPlacementId;
        this.secondaryPlacementId = secondaryPlacementId;
        this.adIndex = adIndex;
    }

    private void onAdInfoReceived(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoDisplayed(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoClosed(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoTracked(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdErrorReported(AdError adError) {
        switch (this.mode) {
            default:
        }
    }

    private void onAdErrorLogged(AdError adError) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoVerified(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoCompleted(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void confirmDownloadStart(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
        switch (this.mode) {
            default:
        }
    }

    private void confirmDownloadFinish(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
        switch (this.mode) {
            default:
        }
    }

    private void handleAdRewardState(ATAdInfo adInfo, boolean flag) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void handleAdAvailability(ATAdInfo adInfo, boolean flag) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean success) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void onDownloadConfirm(
            Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        switch (this.mode) {
            case 0:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                // Blocks another load while this ad waits to be shown; it becomes true again on a
                // failure or a show.
                CustomAds.interstitialLoadAllowed = false;
                // The countdown starts when an ad has loaded, not when the last one closed, as the
                // close log line in this mode also says.
                if (!CustomAds.intervalDisabled) {
                    CustomAds.startInterstitialTimer();
                    break;
                }
                break;
            default:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                // This branch has no timer, so an ad loaded here never starts the interval
                // countdown.
                CustomAds.interstitialLoadAllowed = false;
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        switch (this.mode) {
            case 0:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + adError + " Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                // Re-enabled before the switch, so loading stays possible even when the chain
                // ends.
                CustomAds.interstitialLoadAllowed = true;
                // Ordinal 0 moves the index to 2 and ordinal 1 moves it to 3, and both fall out of
                // the switch into the retry. Ordinal 2 resets the index to 1 and returns with no
                // retry, which ends the chain; any other ordinal also returns and leaves the index
                // unchanged.
                switch (EnumHelper.ordinal(CustomAds.interstitialNetworkIndex)) {
                    case 0:
                        CustomAds.interstitialNetworkIndex = 2;
                        break;
                    case 1:
                        CustomAds.interstitialNetworkIndex = 3;
                        break;
                    case 2:
                        CustomAds.interstitialNetworkIndex = 1;
                        return;
                    default:
                        return;
                }
                // Retries with the same placement ids and adIndex after the static index has been
                // advanced, so each failure moves one step down the chain.
                CustomAds.loadInterstitial(this.activity, this.placementId, this.fallbackPlacementId, this.secondaryPlacementId, this.adIndex);
                break;
            default:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + adError + " Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                CustomAds.interstitialLoadAllowed = true;
                // Same chain as mode 0; failure handling does not depend on mode.
                switch (EnumHelper.ordinal(CustomAds.interstitialNetworkIndex)) {
                    case 0:
                        CustomAds.interstitialNetworkIndex = 2;
                        break;
                    case 1:
                        CustomAds.interstitialNetworkIndex = 3;
                        break;
                    case 2:
                        CustomAds.interstitialNetworkIndex = 1;
                        return;
                    default:
                        return;
                }
                CustomAds.loadInterstitial(this.activity, this.placementId, this.fallbackPlacementId, this.secondaryPlacementId, this.adIndex);
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        switch (this.mode) {
            case 0:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                // A shown ad frees the load slot and restarts the chain at step 1.
                CustomAds.interstitialLoadAllowed = true;
                CustomAds.interstitialNetworkIndex = 1;
                // fullScreenAdShowing stays true from show until close.
                CustomAds.fullScreenAdShowing = true;
                break;
            default:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                CustomAds.interstitialLoadAllowed = true;
                CustomAds.interstitialNetworkIndex = 1;
                CustomAds.fullScreenAdShowing = true;
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        switch (this.mode) {
            case 0:
                CustomAds.trackNetworkImpression(this.activity, adInfo);
                // Cleared on close; InterstitialCountDownTimer.onFinish sets it back to true when
                // its countdown ends.
                CustomAds.interstitialTimerIdle = false;
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is close and timer will start when next ad is loaded");
                CustomAds.fullScreenAdShowing = false;
                // Resumes the ad timer only; this listener never calls continueAfterAd, unlike
                // InterstitialShowListener.
                CustomAds.loadNextInterstitial();
                break;
            default:
                CustomAds.trackNetworkImpression(this.activity, adInfo);
                // This mode leaves interstitialTimerIdle unchanged on close.
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is Close.");
                CustomAds.fullScreenAdShowing = false;
                CustomAds.loadNextInterstitial();
        }
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo) {}

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        switch (this.mode) {
            default:
        }
    }
}
