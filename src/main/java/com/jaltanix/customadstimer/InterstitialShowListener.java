/*
 * Updates the static interstitial state in CustomAds from a TopOn interstitial's show and close
 * events. Show sets fullScreenAdShowing, which makes AppOpenManagerTopOn.showAd skip app-open ads;
 * it also allows loading and rewinds interstitialNetworkIndex to 1. Close records the impression
 * for the held activity, clears that flag, continues the ad flow and requests the next
 * interstitial. Within this listener only close clears fullScreenAdShowing. Every callback
 * switches on mode, yet no callback behaves differently for any mode value.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;

import logging.AdLogger;

/**
 * Secondary interstitial listener: only show and close do anything. Load and load failure are
 * ignored, so this listener neither blocks loading nor advances the fallback chain.
 */
public final class InterstitialShowListener implements ATInterstitialExListener {

    /**
     * Used only on close, as the activity handed to CustomAds.trackNetworkImpression. It is held
     * for the listener's whole lifetime.
     */
    public final Activity activity;
    /**
     * Selects a switch branch in each callback. 0 is the only named case, and it does the same as
     * any other value.
     */
    public final int mode;

    /**
     * Nothing is checked here, so a null activity is passed on to trackNetworkImpression at close.
     */
    public InterstitialShowListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onAdInfoDisplayed(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdErrorReceived(AdError adError) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdErrorLogged(AdError adError) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdErrorReported(AdError adError) {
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

    private void onAdInfoReceived(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
                return;
        }
    }

    private void onAdInfoClosed(ATAdInfo adInfo) {
        switch (this.mode) {
            case 0:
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

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean success) {
        switch (this.mode) {
            default:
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

    @Override
    public void onDownloadConfirm(
            Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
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
                return;

        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        // interstitialLoadAllowed is not cleared here, unlike in InterstitialAdListener.
        switch (this.mode) {
            default:

        }
    }

    private void onAdStateReset() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // No fallback: a failure here leaves interstitialNetworkIndex and interstitialLoadAllowed
        // as they were.
        switch (this.mode) {
            default:
        }
    }

    private void onAdStateCleared() {
        switch (this.mode) {
            default:
                return;
        }
    }

    /**
     * A click changes no shared state for any mode; only close records the impression.
     */
    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
        }
    }

    private void onAdErrorIgnored(AdError adError) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        // Both branches are identical: reset the shared chain to network 1 and mark an ad as on
        // screen.
        switch (this.mode) {
            case 0:
                // The log has no ad id because this listener does not hold one.
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                // The log above reads the index before this reset. If network 2's ad is showing,
                // it logs "Ad number - TWO", and only then is the index set to 1, so the log names
                // the network that showed. Loading is allowed again while the ad is still on
                // screen.
                CustomAds.interstitialLoadAllowed = true;
                CustomAds.interstitialNetworkIndex = 1;
                // While this is true, AppOpenManagerTopOn.showAd logs "Interstitial is showing"
                // and shows no app-open ad. This listener sets it false again only in
                // onInterstitialAdClose.
                CustomAds.fullScreenAdShowing = true;
                break;
            default:
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + AdNumber.nameOf(CustomAds.interstitialNetworkIndex));
                CustomAds.interstitialLoadAllowed = true;
                CustomAds.interstitialNetworkIndex = 1;
                CustomAds.fullScreenAdShowing = true;
        }

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        // Both branches are identical; interstitialTimerIdle is never touched here.
        switch (this.mode) {
            case 0:
                // Tracking runs first, while fullScreenAdShowing is still true, using the info of
                // the ad being closed.
                CustomAds.trackNetworkImpression(this.activity, adInfo);
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is close.");
                // Cleared before the ad flow continues, so app-open ads may show again from the
                // next foreground on.
                CustomAds.fullScreenAdShowing = false;
                // Stop before resume, so the ad timer restarts instead of resuming from where it
                // was.
                CustomAds.continueAfterAd();
                // Requested last, after the flag is cleared and the flow has continued, so a fresh
                // interstitial is fetched after every dismissal.
                CustomAds.loadNextInterstitial();
                break;
            default:
                CustomAds.trackNetworkImpression(this.activity, adInfo);
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is close.");
                CustomAds.fullScreenAdShowing = false;
                CustomAds.continueAfterAd();
                CustomAds.loadNextInterstitial();
        }
    }

    /**
     * Video start, end and error change nothing for any mode; only show and close move the shared
     * state.
     */
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
        switch (this.mode) {
            default:
        }
    }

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
