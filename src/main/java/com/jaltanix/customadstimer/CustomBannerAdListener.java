/*
 * Receives banner load results from the AnyThink SDK and runs a fallback chain through the static
 * CustomAds.bannerNetworkIndex. On load it swaps the banner into the container and hides the
 * loading view. On failure it advances the index and calls CustomAds.loadBanner again with the
 * same placements; after the last step it resets the index and falls back to
 * CustomAds.showCustomBanner. Because the index is a static field, every banner listener reads and
 * advances the same counter.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

import enums.EnumHelper;
import logging.AdLogger;

public final class CustomBannerAdListener implements ATBannerExListener {

    public final ATBannerView bannerView;
    public final Activity activity;
    public final ViewGroup container;
    public final View loadingView;
    /**
     * Used only in log lines; the three placement ids and slotIndex are passed unchanged to each
     * retry, so the fallback fills the same container and slot.
     */
    public final String adId;
    public final String placementId;
    public final String fallbackPlacementId;
    public final String secondaryPlacementId;
    public final int slotIndex;

    public CustomBannerAdListener(
            String adId, Activity activity, ViewGroup container, ATBannerView bannerView,
            View loadingView, String placementId, String fallbackPlacementId, String secondaryPlacementId, int slotIndex) {
        this.adId = adId;
        this.activity = activity;
        this.container = container;
        this.bannerView = bannerView;
        this.loadingView = loadingView;
        this.placementId = placementId;
        this.fallbackPlacementId = fallbackPlacementId;
        this.secondaryPlacementId = secondaryPlacementId;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onDeeplinkCallback(boolean refresh, ATAdInfo adInfo, boolean success) {
    }

    @Override
    public void onDownloadConfirm(
            Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {}

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override
    public void onBannerLoaded() {
        AdLogger.log("CustomBannerAd", "BannerAd is loaded. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.bannerNetworkIndex));

        // Clearing the container first keeps an earlier banner or custom fallback from staying
        // beside the new one; visibility 0 and 8 are View.VISIBLE and View.GONE.
        container.removeAllViews();
        container.setVisibility(0);
        container.addView(bannerView);
        if (loadingView != null) {
            loadingView.setVisibility(8);
        }
        // Reset so the next banner request starts the chain at its first step.
        CustomAds.bannerNetworkIndex = 1;
    }

    @Override
    public void onBannerFailed(AdError adError) {
        AdLogger.log("CustomBannerAd", "BannerAd is failed to load. Error - " + adError + " Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.bannerNetworkIndex));

        // Move on to the next ad number; after the last one show the custom banner
        switch (EnumHelper.ordinal(CustomAds.bannerNetworkIndex)) {
            // Trace: ordinal 0 sets the index to 2 and retries, ordinal 1 sets it to 3 and
            // retries, and ordinal 2 resets it to 1 and shows the custom banner; any other ordinal
            // ends here with no retry and no fallback.
            case 0:
                CustomAds.bannerNetworkIndex = 2;
                CustomAds.loadBanner(activity, container, loadingView, this.placementId, this.fallbackPlacementId, this.secondaryPlacementId, this.slotIndex);
                return;
            case 1:
                CustomAds.bannerNetworkIndex = 3;
                CustomAds.loadBanner(activity, container, loadingView, this.placementId, this.fallbackPlacementId, this.secondaryPlacementId, this.slotIndex);
                return;
            case 2:
                CustomAds.bannerNetworkIndex = 1;
                CustomAds.showCustomBanner(this.activity, this.container, this.loadingView, slotIndex);
                return;
            default:
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo adInfo) {
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
        AdLogger.log("CustomBannerAd", "BannerAd is show. Ad id - " + this.adId + " Ad number - " + AdNumber.nameOf(CustomAds.bannerNetworkIndex));
        // Impressions are recorded on show, not on load, so a banner that loads but is never
        // displayed is not tracked.
        CustomAds.trackNetworkImpression(this.activity, adInfo);
        if (this.loadingView != null) {
            this.loadingView.setVisibility(8);
        }
    }

    @Override
    public void onBannerClose(ATAdInfo adInfo) {
    }
}
