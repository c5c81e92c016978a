/*
 * Receives the load result for a native ad and either renders it into the given container or falls
 * back. On success it puts an ATNativeAdView in the container, hides the placeholder, stores the
 * ad in CustomAds.nativeAdObject and attaches event and close listeners. Express ads render
 * themselves; other ads are built from the given layout by filling title, description, call to
 * action, icon, media, advertiser and logo views and collecting the clickable ones. On failure it
 * advances CustomAds.nativeNetworkIndex and calls loadNativeAd again, and on the last step it
 * shows the custom native ad.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

import adevents.NativeAdEventListener;
import enums.EnumHelper;
import logging.AppLog;

public final class NativeAdLoadListener implements ATNativeNetworkListener {

    public final String adId;
    public final Activity activity;
    public final ViewGroup container;
    public final View placeholderView;
    /**
     * Layout resource inflated for non-express ads and also passed to the custom native fallback.
     */
    public final int layoutId;
    public final boolean isFallback;
    /**
     * These three unit ids are passed unchanged to each retry, so every network attempt receives
     * the same set.
     */
    public final String adUnitId;
    public final String fallbackAdUnitId;
    public final String backupAdUnitId;

    public NativeAdLoadListener(String adId, Activity activity, ViewGroup container, View placeholderView,
                                int layoutId, boolean isFallback, String adUnitId, String fallbackAdUnitId,
                                String backupAdUnitId) {
        this.adId = adId;
        this.activity = activity;
        this.container = container;
        this.placeholderView = placeholderView;
        this.layoutId = layoutId;
        this.isFallback = isFallback;
        this.adUnitId = adUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;
        this.backupAdUnitId = backupAdUnitId;
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAd nativeAd = CustomAds.nativeLoader.getNativeAd();

        // A null ad is treated like a failed load and the custom native ad is shown instead.
        if (nativeAd != null) {
            AppLog.log("CustomNativeAd", "NativeAd is loaded.  Ad id - " + adId + " Ad number - " + AdNumber.nameOf(CustomAds.nativeNetworkIndex));

            ATNativeAdView nativeAdView = new ATNativeAdView(activity);
            // Clearing the container first leaves exactly one ad view in it, even if a previous ad
            // was shown there.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(nativeAdView);

            if (placeholderView != null) {
                placeholderView.setVisibility(View.GONE);
            }

            // Kept in a static field, replacing any earlier ad, so code outside this listener can
            // reach it; the listeners below are set on that stored ad.
            CustomAds.nativeAdObject = nativeAd;

            CustomAds.nativeAdObject.setNativeEventListener(new NativeAdEventListener(this, 14));
            CustomAds.nativeAdObject.setDislikeCallbackListener(new AdDislikeListener());

            ATNativePrepareInfo prepareInfo = null;
            // Express ads supply their own view, so no layout is inflated and prepareInfo stays
            // null when it is passed to prepare().
            if (CustomAds.nativeAdObject.isNativeExpress()) {
                CustomAds.nativeAdObject.renderAdContainer(nativeAdView, null);
            } else {
                prepareInfo = new ATNativePrepareInfo();
                View mediaView = null;

                // Inflated with a null parent, so the root's layout attributes are ignored until
                // renderAdContainer attaches it.
                View nativeAdInflaterView = LayoutInflater.from(activity).inflate(layoutId, null);

                IATThirdPartyMaterial nativeAdMaterial = CustomAds.nativeAdObject.getAdMaterial();

                // Title, description, call to action and advertiser views may be missing from the
                // layout; the icon and media frames are used without checks, and the logo view is
                // used whenever a logo URL exists.
                TextView titleView = nativeAdInflaterView.findViewById(R.id.ad_title);
                TextView descriptionView = nativeAdInflaterView.findViewById(R.id.ad_desc);
                TextView ctaView = nativeAdInflaterView.findViewById(R.id.ad_cta);
                TextView advertiserView = nativeAdInflaterView.findViewById(R.id.ad_from);
                FrameLayout iconLayout = nativeAdInflaterView.findViewById(R.id.ad_icon_layout);
                FrameLayout adMediaView = nativeAdInflaterView.findViewById(R.id.ad_media);
                ATNativeImageView adLogoView = nativeAdInflaterView.findViewById(R.id.ad_logo);
                List<View> clickViews = new ArrayList<>();
                String title = nativeAdMaterial.getTitle();
                String description = nativeAdMaterial.getDescriptionText();
                View adIconView = nativeAdMaterial.getAdIconView();
                String adIconUrl = nativeAdMaterial.getIconImageUrl();
                String callToActionText = nativeAdMaterial.getCallToActionText();
                // The media frame is passed as the parent argument; a null result selects the
                // video or image fallback below.
                mediaView = nativeAdMaterial.getAdMediaView(adMediaView);
                String logoUrl = nativeAdMaterial.getAdChoiceIconUrl();
                String advertiser = nativeAdMaterial.getAdFrom();
                nativeAdMaterial.getAdLogoView();

                if (titleView != null) {
                    titleView.setText(title);
                    prepareInfo.setTitleView(titleView);
                    clickViews.add(titleView);
                }

                if (descriptionView != null) {
                    descriptionView.setText(description);
                    prepareInfo.setDescView(descriptionView);
                    clickViews.add(descriptionView);
                }

                if (ctaView != null) {
                    // Missing call-to-action text hides the button, but it is still registered and
                    // kept clickable.
                    if (!TextUtils.isEmpty(callToActionText)) {
                        ctaView.setText(callToActionText);
                    } else {
                        ctaView.setVisibility(View.GONE);
                    }
                    prepareInfo.setCtaView(ctaView);
                    clickViews.add(ctaView);
                }

                ATNativeImageView iconView = new ATNativeImageView(activity);
                // A network-supplied icon view is used when present; otherwise the icon URL is
                // loaded into a new ATNativeImageView. Either one is registered as the icon and
                // made clickable.
                if (adIconView == null) {
                    iconLayout.addView(iconView);
                    iconView.setImage(adIconUrl);

                    prepareInfo.setIconView(iconView);
                    clickViews.add(iconView);
                } else {
                    iconLayout.addView(adIconView);
                    prepareInfo.setIconView(adIconView);
                    clickViews.add(adIconView);
                }

                if (mediaView != null) {
                    // A view can have only one parent, so the media view is detached from wherever
                    // it sits before it is added here.
                    if (mediaView.getParent() != null) {
                        ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                    }
                    FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mediaViewParams.gravity = Gravity.CENTER;
                    mediaView.setLayoutParams(mediaViewParams);

                    adMediaView.addView(mediaView, mediaViewParams);
                    clickViews.add(mediaView);
                } else if (!TextUtils.isEmpty(nativeAdMaterial.getVideoUrl())) {
                    String videoUrl = nativeAdMaterial.getVideoUrl();

                    // Create a VideoView programmatically
                    VideoView videoView = new VideoView(activity);

                    // Set the video URI
                    Uri videoUri = Uri.parse(videoUrl);
                    videoView.setVideoURI(videoUri);

                    // Set a listener to handle when the video is ready for playback
                    videoView.setOnPreparedListener(new SilentPreparedListener());

                    // Start playing the video
                    videoView.start();

                    FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mediaViewParams.gravity = Gravity.CENTER;
                    videoView.setLayoutParams(mediaViewParams);

                    adMediaView.addView(videoView, mediaViewParams);
                    clickViews.add(videoView);
                } else {
                    // Last resort: the main image URL goes into an image view that is registered
                    // as the main image.
                    ATNativeImageView mainImageView = new ATNativeImageView(activity);
                    mainImageView.setImage(nativeAdMaterial.getMainImageUrl());
                    FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    mainImageView.setLayoutParams(mediaViewParams);

                    adMediaView.addView(mainImageView, mediaViewParams);

                    prepareInfo.setMainImageView(mainImageView);
                    clickViews.add(mainImageView);
                }

                // Advertiser text is shown when present and hidden otherwise; the view is
                // registered either way but is not made clickable.
                if (advertiserView != null) {
                    if (!TextUtils.isEmpty(advertiser)) {
                        advertiserView.setText(advertiser);
                    } else {
                        advertiserView.setVisibility(View.GONE);
                    }
                    prepareInfo.setAdFromView(advertiserView);
                }

                // The logo is set and registered only when an ad choice icon URL exists.
                if (!TextUtils.isEmpty(logoUrl)) {
                    adLogoView.setImage(logoUrl);
                    prepareInfo.setAdLogoView(adLogoView);
                }

                // Set the ad choice view layout: 40dp x 10dp
                FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(
                        (int) (40.0F * activity.getResources().getDisplayMetrics().density + 0.5F),
                        (int) (10.0F * activity.getResources().getDisplayMetrics().density + 0.5F));
                parentLayoutParams.gravity = Gravity.BOTTOM | Gravity.END; // Align to the bottom end

                // At density 2.0 the choice view is (int)80.5 = 80 by (int)20.5 = 20 pixels, the
                // +0.5 rounding to the nearest pixel, and it is anchored at the bottom end.
                prepareInfo.setChoiceViewLayoutParams(parentLayoutParams);

                prepareInfo.setClickViewList(clickViews);

                // Rendering comes before prepare(), so the views named in prepareInfo are already
                // inside the ad view when it is called.
                CustomAds.nativeAdObject.renderAdContainer(nativeAdView, nativeAdInflaterView);
            }

            CustomAds.nativeAdObject.prepare(nativeAdView, prepareInfo);
        } else {
            AppLog.log("CustomNativeAd", "NativeAd is null. Show Custom Native Ad");

            CustomAds.showCustomNative(activity, layoutId, container, isFallback, placeholderView);
        }

        // Reached after both a success and the null-ad fallback, so the next load starts again
        // from index 1.
        CustomAds.nativeNetworkIndex = 1;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        AppLog.log("CustomNativeAd", "NativeAd is failed to load. Error - " + adError.getFullErrorInfo() + " Ad id - " + adId + " Ad number - " + AdNumber.nameOf(CustomAds.nativeNetworkIndex));

        // Each failure advances the index to 2, then to 3, and reloads with the same arguments;
        // the third case resets it to 1 and shows the custom native ad, which ends the chain. Any
        // other ordinal leaves the index unchanged and does nothing.
        switch (EnumHelper.ordinal(CustomAds.nativeNetworkIndex)) {
            case 0:
                CustomAds.nativeNetworkIndex = 2;
                CustomAds.loadNativeAd(activity, container, placeholderView, adUnitId, fallbackAdUnitId, backupAdUnitId, layoutId, isFallback);
                break;
            case 1:
                CustomAds.nativeNetworkIndex = 3;
                CustomAds.loadNativeAd(activity, container, placeholderView, adUnitId, fallbackAdUnitId, backupAdUnitId, layoutId, isFallback);
                break;
            case 2:
                CustomAds.nativeNetworkIndex = 1;
                CustomAds.showCustomNative(activity, layoutId, container, isFallback, placeholderView);
                break;
        }
    }
}
