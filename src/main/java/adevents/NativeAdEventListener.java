/*
 * Receives the event callbacks of a native ad from the ad SDK and ties them to the
 * NativeAdLoadListener that loaded it. Impressions are reported through CustomAds with the owner's
 * activity. Clicks and the start and end of a video only reach the log, and the impression and
 * click messages name the owner's ad id.
 */
package adevents;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.jaltanix.customadstimer.CustomAds;
import com.jaltanix.customadstimer.NativeAdLoadListener;

import logging.AdLogger;

/**
 * Events of a shown network native ad. The impression is tracked like those of the other formats;
 * the rest is only logged.
 */
public final class NativeAdEventListener implements ATNativeEventListener {
    /**
     * Supplies the ad id for the log lines and the activity for impression tracking.
     */
    public final NativeAdLoadListener owner;
    public final int mode;

    public NativeAdEventListener(NativeAdLoadListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        AdLogger.log("CustomNativeAd", "NativeAd is show. Ad id - " + owner.adId);
        CustomAds.trackNetworkImpression(owner.activity, adInfo);
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        AdLogger.log("CustomNativeAd", "NativeAd is clicked. Ad id - " + owner.adId);
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        AdLogger.log("CustomNativeAd", "NativeAd video start");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        AdLogger.log("CustomNativeAd", "NativeAd video end");
    }

    /**
     * Progress ticks are ignored; only the start and end of a video are logged.
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
    }
}
