/*
 * Requests banner, native, splash and interstitial ads through the third-party ad SDK. When an SDK
 * request cannot be made, it shows in-app ads built from JSON stored in preferences instead. Each
 * loader first checks the activity, the premium flag, the network and the container, then picks
 * one of three candidate placement ids by passing a per-format network index through
 * EnumHelper.ordinal. Splash and interstitial loaders move that index on and call themselves again
 * when the chosen id is empty. All state lives in public static fields: the current SDK ad
 * objects, the single-flight flags that block a second splash or interstitial request, the
 * interval used by startInterstitialTimer, and adSession, which continueAfterAd and
 * loadNextInterstitial act on.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.jaltanix.customadstimer.models.CustomAdModel;

import logging.AdLogger;
import enums.EnumHelper;
import prefs.PrefsUtils;
import app.rating.ActionClickListener;
import sizing.BannerSizeHelper;
import tasks.PlayClickListener;
import tasks.MuteClickListener;
import app.url.AdSdkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The class is abstract and every member shown is static, so it works as a namespace and all ad
 * state is process-wide: every screen that calls it shares the same indexes, flags and ad objects.
 */
public abstract class CustomAds {
    /**
     * The most recent interstitial created by either interstitial loader; each new request with a
     * non-empty placement id replaces it before loading.
     */
    public static ATInterstitial interstitialAd;
    /**
     * The session read by continueAfterAd, loadNextInterstitial and
     * continueAndLoadNextInterstitial; its context must be an Activity, because those methods cast
     * it.
     */
    public static ReferrerStateListener adSession;
    public static boolean videoMuted;

    /**
     * Single-flight gate shared by both interstitial loaders: it is cleared before a request
     * starts, so a second call returns early until something sets it back to true; in this class
     * only the empty-placement path restores it.
     */
    public static boolean interstitialLoadAllowed = true;
    /**
     * The same single-flight gate for loadSplashAd, cleared when a request starts and restored
     * here only on the empty-placement path.
     */
    public static boolean splashLoadAllowed = true;
    /**
     * Set by either interstitial loader when it gets an interval of zero or less; the loaders
     * never set it back to false, even when a later call passes a positive interval.
     */
    public static boolean intervalDisabled = false;
    /**
     * Countdown length in milliseconds for startInterstitialTimer: 30000 by default, and
     * overwritten by any positive interval a loader receives, so 45 seconds becomes 45000.
     */
    public static long interstitialIntervalMs = 30 * 1000L;
    public static boolean fullScreenAdShowing = false;
    public static boolean videoPlaying = true;
    /**
     * Cleared by startInterstitialTimer when a countdown is created; no method in this class sets
     * it back to true.
     */
    public static boolean interstitialTimerIdle = true;
    /**
     * The four network indexes start at 1 and are passed through EnumHelper.ordinal before
     * use. The empty-placement paths below step them to 2 or 3, and they return to 1 when resolved
     * mode 2 is reached.
     */
    public static int interstitialNetworkIndex = 1;
    public static int splashNetworkIndex = 1;
    public static int nativeNetworkIndex = 1;
    public static int bannerNetworkIndex = 1;

    /**
     * The splash ad from the latest loadSplashAd call that found a non-empty placement id.
     */
    public static ATSplashAd splashAd;
    public static NativeAd nativeAdObject;
    public static MediaPlayer mediaPlayer;
    /**
     * Holds the native loader from the latest loadNativeAd request, so it stays referenced after
     * that method returns; each request replaces it.
     */
    public static ATNative nativeLoader;
    /**
     * When false, trackNetworkImpression skips the detailed ad_impression event but still logs
     * network_ad_impression.
     */
    public static boolean analyticsEnabled = false;

    /**
     * Does nothing until adSession and its referrerClient are set. referrerClient must be a
     * UpdateCallback or the cast throws.
     */
    public static void continueAfterAd() {
        // Only the callback runs here; unlike continueAndLoadNextInterstitial, no new interstitial
        // is requested.
        if (adSession != null && adSession.referrerClient != null) ((UpdateCallback) adSession.referrerClient).onUpdate();
    }

    /**
     * Requests the next interstitial for the session's screen without running the session
     * callback; nothing happens while adSession is null.
     */
    public static void loadNextInterstitial() {
        // The context is cast to Activity, so a session holding any other Context type throws
        // ClassCastException here.
        if (adSession != null) AdSdkHelper.loadInterstitialAd((Activity) adSession.context);
    }

    /**
     * Runs the continue step and then the load step, in that order, on the same session.
     */
    public static void continueAndLoadNextInterstitial() {
        // Both steps are skipped together when there is no session, but the load still runs when
        // only referrerClient is null.
        if (adSession != null) {
            if (adSession.referrerClient != null) ((UpdateCallback) adSession.referrerClient).onUpdate();
            AdSdkHelper.loadInterstitialAd((Activity) adSession.context);
        }
    }

    /**
     * Shows one in-app banner picked at random from the stored custom entries; loadBanner uses it
     * as the fallback when it makes no SDK request. showKey sets the banner height from the screen
     * width. layLoader is hidden on every exit, including when the flag is off, no data exists or
     * parsing throws.
     */
    public static void showCustomBanner(Activity activity, ViewGroup adContainer, View layLoader, int showKey) {
        // The show_banner_ad preference gates the whole method; when it is false, only the log
        // line and the loader hide run.
        boolean showAd = PrefsUtils.getBoolean("show_banner_ad");
        if (showAd) {
            if (activity == null) {
                AdLogger.log("CustomBannerAd", "Custom BannerAd not show. Activity is null");
            } else if (adContainer == null) {
                AdLogger.log("CustomBannerAd", "Custom BannerAd not show. AdContainer is null");
            } else {
                // One preference key holds custom interstitial, native and banner entries
                // together; this path keeps only entries whose ad type is 2.
                String adData = PrefsUtils.getString("custom_ad_data_of_interstitial_native_and_banner");
                if (adData != null && !adData.isEmpty()) {
                    try {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        // Gson turns the JSON array into CustomAdModel[]; malformed JSON throws
                        // and lands in the catch below, so nothing is shown.
                        CustomAdModel[] models = gson.fromJson(adData, CustomAdModel[].class);
                        ArrayList<CustomAdModel> modelArrayList = new ArrayList<>();
                        if (models != null) {
                            // A null element in the array throws on getAdType and also ends the
                            // attempt in the catch.
                            for (CustomAdModel model : models) {
                                if (model.getAdType() == 2) {
                                    modelArrayList.add(model);
                                }
                            }
                            if (!modelArrayList.isEmpty()) {
                                AdLogger.log("CustomBannerAd", "CustomBannerAd show");
                                // The impression is logged as soon as at least one banner entry
                                // exists, before the view is built, so an entry without a media
                                // URL still counts as an impression.
                                logAdEvent(activity, "store_ad_impression", "Banner");
                                int arrayCount = modelArrayList.size();
                                // nextInt(size) returns 0 to size-1, and the isEmpty check above
                                // guarantees size is at least 1; with three banner entries the
                                // index is 0, 1 or 2.
                                int randomIndex = new Random().nextInt(arrayCount);
                                CustomAdModel model = modelArrayList.get(randomIndex);
                                if (model != null) {
                                    FrameLayout rootView = new FrameLayout(activity);
                                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                                    // Height is the screen width divided by a ratio, then
                                    // truncated: on a 1080-pixel screen, ordinal 2 gives 900,
                                    // ordinal 1 gives 337 (from 337.5) and any other value gives
                                    // 168 (from 168.75). loadBanner uses the same ratios for its
                                    // SDK banners.
                                    switch (EnumHelper.ordinal(showKey)) {
                                        case 2:
                                            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 1.2f));
                                            rootView.setLayoutParams(bannerParams);
                                            break;
                                        case 1:
                                            FrameLayout.LayoutParams mrecParams = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 3.2f));
                                            rootView.setLayoutParams(mrecParams);
                                            break;
                                        default:
                                            FrameLayout.LayoutParams stdParams = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 6.4f));
                                            rootView.setLayoutParams(stdParams);
                                            break;
                                    }
                                    // Only entries with a media URL are added; without one, the
                                    // container keeps its current content and visibility.
                                    if (model.getMediaURL() != null && !model.getMediaURL().isEmpty()) {
                                        ImageView mediaView = new ImageView(activity);
                                        mediaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        // The translucent white background shows until Glide has
                                        // loaded the image.
                                        mediaView.setBackgroundColor(Color.parseColor("#50FFFFFF"));
                                        // -1 by -1 is MATCH_PARENT in both directions and gravity
                                        // 17 is Gravity.CENTER, so the image fills the sized
                                        // frame.
                                        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(-1, -1);
                                        loadingParams.gravity = 17;
                                        // Glide is given the application context, so the image
                                        // request follows the application's lifecycle rather than
                                        // this activity's.
                                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(model.getMediaURL()).into(mediaView);
                                        rootView.addView(mediaView, loadingParams);
                                        View decorView = activity.getWindow().getDecorView();
                                        int uiOptions = decorView.getSystemUiVisibility();
                                        // A click listener is set next to the touch listener. Taps
                                        // go through the GestureDetector to
                                        // RedirectGestureListener, which receives the chosen model
                                        // and 0 as its last argument.
                                        mediaView.setOnClickListener(new EmptyClickListener());
                                        GestureDetector gestureDetector = new GestureDetector(activity, new RedirectGestureListener(activity, model, 0));
                                        mediaView.setOnTouchListener(new GestureTouchListener(gestureDetector, 2));
                                        // The container is made visible and cleared before the new
                                        // frame is added, so repeated calls replace the previous
                                        // banner instead of stacking on it.
                                        adContainer.setVisibility(View.VISIBLE);
                                        adContainer.removeAllViews();
                                        adContainer.addView(rootView);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        AdLogger.log("", "");
                    }
                } else {
                    // With no stored custom data, AppDataUtils.startAdFlow is called with a null
                    // second argument; the loader is still hidden below.
                    AdLogger.log("CustomBannerAd", "Custom BannerAd not show. adData is empty/null");
                    AppDataUtils.startAdFlow(activity, null);
                }
            }
        } else {
            AdLogger.log("CustomBannerAd", "Custom BannerAd not show. Show flag is false");
        }
        // 8 is View.GONE; this line runs after every branch above, including the catch.
        if (layLoader != null) layLoader.setVisibility(8);
    }

    /**
     * Requests an SDK banner from the candidate chosen by bannerNetworkIndex.
     * CustomBannerAdListener receives all three candidate ids, showKey and the views, so any later
     * handling has the same inputs as this call.
     */
    public static void loadBanner(Activity activity, ViewGroup adContainer, View layLoader, String adIdISVF, String adIdISCA, String adIdISAM, int showKey) {
        // If the activity is null, the user is premium, there is no network or there is no
        // container, the method goes straight to showCustomBanner.
        if (activity != null && !PrefsUtils.getBoolean("is_premium_user") && PrefsUtils.isNetworkAvailable(activity) && adContainer != null) {
            // The id stays empty when the chosen candidate is null, and that empty value is passed
            // to setPlacementId as is.
            String selectedAdId = "";
            switch (EnumHelper.ordinal(bannerNetworkIndex)) {
                case 2:
                    if (adIdISAM != null) selectedAdId = adIdISAM;
                    break;
                case 1:
                    if (adIdISCA != null) selectedAdId = adIdISCA;
                    break;
                default:
                    if (adIdISVF != null) selectedAdId = adIdISVF;
                    break;
            }
            ATBannerView atBannerView = new ATBannerView(activity);
            atBannerView.setPlacementId(selectedAdId);

            final String selectedAdUnitId = selectedAdId;
            CustomBannerAdListener bannerAdListener = new CustomBannerAdListener(selectedAdUnitId, activity, adContainer, atBannerView, layLoader, adIdISVF, adIdISCA, adIdISAM, showKey);
            atBannerView.setBannerAdListener(bannerAdListener);
            // Local extras carry the requested banner size to the SDK and are attached before
            // loadAd below.
            HashMap<String, Object> localExtras = new HashMap<>();
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams layoutParams;

            // Uses the same ratios as showCustomBanner: on a 1080-pixel screen, 900 for ordinal 2,
            // 337 for ordinal 1 and 168 for the default. Ordinal 3 only sets adaptive_type to 1
            // and leaves both the size extras and the view's layout params unset.
            switch (EnumHelper.ordinal(showKey)) {
                case 2:
                    int adaptiveHt = (int) ((float) screenWidth / 1.2f);
                    // Going by the key passed beside each value, the screen width is stored under
                    // key_width and the computed height under key_height.
                    BannerSizeHelper.putDimensions(screenWidth, localExtras, "key_width", adaptiveHt, "key_height");
                    localExtras.put("adaptive_type", 0);
                    layoutParams = new FrameLayout.LayoutParams(screenWidth, adaptiveHt);
                    atBannerView.setLayoutParams(layoutParams);
                    break;
                case 1:
                    int customHt = (int) ((float) screenWidth / 3.2f);
                    BannerSizeHelper.putDimensions(screenWidth, localExtras, "key_width", customHt, "key_height");
                    localExtras.put("adaptive_type", 0);
                    layoutParams = new FrameLayout.LayoutParams(screenWidth, customHt);
                    atBannerView.setLayoutParams(layoutParams);
                    break;
                case 3:
                    localExtras.put("adaptive_type", 1);
                    break;
                default:
                    int baseHt = (int) ((float) screenWidth / 6.4f);
                    BannerSizeHelper.putDimensions(screenWidth, localExtras, "key_width", baseHt, "key_height");
                    localExtras.put("adaptive_type", 0);
                    layoutParams = new FrameLayout.LayoutParams(screenWidth, baseHt);
                    atBannerView.setLayoutParams(layoutParams);
                    break;
            }
            // Added for every showKey, including the adaptive case: adaptive_orientation gets 0
            // and adaptive_width gets the full screen width.
            BannerSizeHelper.putDimensions(0, localExtras, "adaptive_orientation", screenWidth, "adaptive_width");
            atBannerView.setLocalExtra(localExtras);
            // Loading starts only after the listener and extras are attached, so both apply to
            // this request.
            atBannerView.loadAd();
        } else {
            AdLogger.log("CustomBannerAd", "BannerAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            showCustomBanner(activity, adContainer, layLoader, showKey);
        }
    }

    /**
     * Requests an SDK native ad from the candidate chosen by nativeNetworkIndex, and
     * NativeAdLoadListener receives every input. If any precondition fails, or creating or
     * starting the request throws, the method falls back to showCustomNative with the same layout,
     * container and fromClick flag.
     */
    public static void loadNativeAd(Activity activity, ViewGroup adContainer, View layoutLoader, String adIdISVF, String adIdISCA, String adIdISAM, int layoutResource, boolean fromClick) {
        String adUnitId;
        if (activity != null && !PrefsUtils.getBoolean("is_premium_user") && PrefsUtils.isNetworkAvailable(activity) && adContainer != null) {
            String selectedId = "";
            switch (EnumHelper.ordinal(nativeNetworkIndex)) {
                case 2:
                    if (adIdISAM != null) selectedId = adIdISAM;
                    break;
                case 1:
                    if (adIdISCA != null) selectedId = adIdISCA;
                    break;
                default:
                    if (adIdISVF != null) selectedId = adIdISVF;
                    break;
            }
            adUnitId = selectedId;
            try {
                NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(adUnitId, activity, adContainer, layoutLoader, layoutResource, fromClick, adIdISVF, adIdISCA, adIdISAM);
                // The new loader replaces any previous one in the static field before
                // makeAdRequest runs.
                nativeLoader = new ATNative(activity, adUnitId, nativeAdLoadListener);
                nativeLoader.makeAdRequest();
            } catch (Exception e) {
                AdLogger.log("CustomNativeAd", "NativeAd In catch block");
                showCustomNative(activity, layoutResource, adContainer, fromClick, layoutLoader);
            }
        } else {
            AdLogger.log("CustomNativeAd", "NativeAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showKey is null/empty/notGoogle");
            showCustomNative(activity, layoutResource, adContainer, fromClick, layoutLoader);
        }
    }

    /**
     * Requests at most one splash ad at a time. splashLoadAllowed is cleared before the request,
     * and this method restores it only when the chosen placement is empty, so the next candidate
     * can be tried.
     */
    public static void loadSplashAd(Activity activity, String adIdISVF, String adIdISCA, String adIdISAM) {
        if (activity != null && !PrefsUtils.getBoolean("is_premium_user") && PrefsUtils.isNetworkAvailable(activity)) {
            if (!splashLoadAllowed) return;
            splashLoadAllowed = false;
            String adUnitId = "";
            switch (EnumHelper.ordinal(splashNetworkIndex)) {
                case 2:
                    if (adIdISAM != null) adUnitId = adIdISAM;
                    break;
                case 1:
                    if (adIdISCA != null) adUnitId = adIdISCA;
                    break;
                default:
                    if (adIdISVF != null) adUnitId = adIdISVF;
                    break;
            }
            // A null or empty id is never sent to the SDK; the else branch moves
            // splashNetworkIndex on instead.
            if (adUnitId != null && !adUnitId.isEmpty()) {
                CustomSplashAdListener splashAdListener = new CustomSplashAdListener(adUnitId, activity, adIdISVF, adIdISCA, adIdISAM);
                // 5000 is passed as the last ATSplashAd constructor argument.
                int defaultTimeout = 5000;
                splashAd = new ATSplashAd(activity, adUnitId, splashAdListener, defaultTimeout);
                splashAd.loadAd();
            } else {
                // The gate is restored first; otherwise the recursive call below would return at
                // the gate at once.
                splashLoadAllowed = true;
                // Move to the next ad network; retry unless the last one was tried
                switch (EnumHelper.ordinal(splashNetworkIndex)) {
                    case 2:
                        splashNetworkIndex = 1;
                        return;
                    case 1:
                        splashNetworkIndex = 3;
                        break;
                    case 0:
                        splashNetworkIndex = 2;
                        break;
                    default:
                        return;
                }
                // Retries with the updated index: ordinal 1 has moved the index to 3 and ordinal 0
                // to 2, while ordinal 2 and any other value returned above without retrying.
                loadSplashAd(activity, adIdISVF, adIdISCA, adIdISAM);
            }
        } else {
            AdLogger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) not requested. Either Premium User or no internet connection or activity is null");
        }
    }

    /**
     * Builds an in-app native ad from stored entries whose ad type is 1, inflated into the
     * caller's layout. When fromClick is true, nothing is built and only the loader is hidden.
     */
    public static void showCustomNative(Activity activity, int layoutResource, ViewGroup adContainer, boolean fromClick, View layoutLoader) {
        if (!fromClick) {
            boolean showAd = PrefsUtils.getBoolean("show_native_ad");
            if (showAd) {
                if (activity == null) {
                    AdLogger.log("CustomNativeAd", "Custom NativeAd not show.Activity is null");
                } else if (adContainer == null) {
                    AdLogger.log("CustomNativeAd", "Custom NativeAd not show. adContainer is null");
                } else {
                    String adData = PrefsUtils.getString("custom_ad_data_of_interstitial_native_and_banner");
                    if (adData != null && !adData.isEmpty()) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            CustomAdModel[] models = gson.fromJson(adData, CustomAdModel[].class);
                            ArrayList<CustomAdModel> modelArrayList = new ArrayList<>();
                            if (models != null) {
                                for (CustomAdModel model : models) {
                                    if (model.getAdType() == 1) {
                                        modelArrayList.add(model);
                                    }
                                }
                                if (!modelArrayList.isEmpty()) {
                                    AdLogger.log("CustomNativeAd", "CustomNativeAd show");
                                    logAdEvent(activity, "store_ad_impression", "Native");
                                    int arrayCount = modelArrayList.size();
                                    int randomIndex = new Random().nextInt(arrayCount);
                                    CustomAdModel model = modelArrayList.get(randomIndex);
                                    if (model != null) {
                                        // The view is inflated with a null parent, so it stays
                                        // detached until it is added to adContainer at the end. If
                                        // one of the five ids below is missing from the layout,
                                        // using that view throws and ends the attempt in the
                                        // catch.
                                        View nativeView = LayoutInflater.from(activity).inflate(layoutResource, null);
                                        TextView adTitle = nativeView.findViewById(R.id.ad_title);
                                        TextView adDescription = nativeView.findViewById(R.id.ad_body);
                                        TextView ctaButton = nativeView.findViewById(R.id.ad_call_to_action);
                                        FrameLayout adIconContainer = nativeView.findViewById(R.id.container_ad_icon);
                                        FrameLayout mediaContainer = nativeView.findViewById(R.id.container_am_media);
                                        
                                        // A missing or empty title, description or button text
                                        // leaves the text the layout already has.
                                        if (model.getAdTitle() != null && !model.getAdTitle().isEmpty()) {
                                            adTitle.setText(model.getAdTitle());
                                        }
                                        if (model.getAdDescription() != null && !model.getAdDescription().isEmpty()) {
                                            adDescription.setText(model.getAdDescription());
                                        }
                                        if (model.getButtonText() != null && !model.getButtonText().isEmpty()) {
                                            ctaButton.setText(model.getButtonText());
                                        }
                                        String mediaUrl = model.getMediaURL();
                                        if (mediaUrl != null && !mediaUrl.isEmpty()) {
                                            // The extension is everything after the last dot: for
                                            // clip.mp4 it is mp4. A URL with no dot yields the
                                            // whole URL, because lastIndexOf returns -1. The check
                                            // is case-sensitive, so MP4 takes the image path.
                                            String fileExtension = mediaUrl.substring(mediaUrl.lastIndexOf('.') + 1);
                                            if (fileExtension.equals("mp4")) {
                                                VideoView videoView = new VideoView(activity);
                                                // The video spans the width and wraps its height (-1
                                                // is MATCH_PARENT, -2 is WRAP_CONTENT) and is
                                                // centred.
                                                FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(-1, -2);
                                                videoParams.gravity = 17;
                                                videoView.setVideoURI(Uri.parse(mediaUrl));
                                                // VideoView accepts start before preparation and
                                                // begins playback once prepared; the progress bar is
                                                // visible meanwhile and is handed to
                                                // VideoPreparedListener along with the control
                                                // strip.
                                                videoView.start();
                                                ProgressBar progressBar = new ProgressBar(activity);
                                                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                                                // FrameLayout sizes are raw pixels, not dp, so the
                                                // 70-pixel spinner and 150-pixel play button look
                                                // smaller on denser screens.
                                                FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(70, 70);
                                                progressParams.gravity = 17;
                                                progressBar.setVisibility(View.VISIBLE);
                                                ImageView playButton = new ImageView(activity);
                                                FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(150, 150);
                                                playParams.gravity = 17;
                                                playButton.setImageDrawable(PrefsUtils.getDrawable(activity, R.drawable.ic_play_for_custom_ad));
                                                // The play button and poster start hidden;
                                                // PlayClickListener and VideoCompletionListener
                                                // receive them together with the video view.
                                                playButton.setVisibility(View.GONE);
                                                ImageView posterImage = new ImageView(activity);
                                                posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                posterImage.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                                                com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(mediaUrl).into(posterImage);
                                                posterImage.setVisibility(View.GONE);
                                                LinearLayout controlsLayout = new LinearLayout(activity);
                                                controlsLayout.setGravity(17);
                                                controlsLayout.setBackgroundColor(Color.parseColor("#50000000"));
                                                FrameLayout.LayoutParams controlsParams = new FrameLayout.LayoutParams(150, 70);
                                                // 8388691 is Gravity.BOTTOM combined with
                                                // Gravity.START, which puts the 150 by 70 pixel
                                                // control strip in the bottom start corner; the
                                                // strip starts hidden.
                                                controlsParams.gravity = 8388691;
                                                controlsLayout.setOrientation(LinearLayout.HORIZONTAL);
                                                controlsLayout.setVisibility(View.GONE);
                                                ImageView playPauseIcon = new ImageView(activity);
                                                playPauseIcon.setPadding(10, 10, 10, 10);
                                                playPauseIcon.setImageDrawable(PrefsUtils.getDrawable(activity, R.drawable.ic_sound_for_custom_ad));
                                                LinearLayout.LayoutParams playPauseParams = new LinearLayout.LayoutParams(-1, -1);
                                                // Equal weights split the control strip evenly
                                                // between its two icons.
                                                playPauseParams.weight = 1.0f;
                                                ImageView muteIcon = new ImageView(activity);
                                                muteIcon.setPadding(10, 10, 10, 10);
                                                muteIcon.setImageDrawable(PrefsUtils.getDrawable(activity, R.drawable.ic_share_for_custom_ad));
                                                LinearLayout.LayoutParams muteParams = new LinearLayout.LayoutParams(-1, -1);
                                                muteParams.weight = 1.0f;
                                                VideoPreparedListener videoListener = new VideoPreparedListener(progressBar, controlsLayout, playPauseIcon, activity, muteIcon);
                                                videoView.setOnPreparedListener(videoListener);
                                                playButton.setOnClickListener(new PlayClickListener(playButton, posterImage, videoView, progressBar, 1));
                                                VideoCompletionListener completionListener = new VideoCompletionListener(posterImage, playButton, videoView, controlsLayout);
                                                videoView.setOnCompletionListener(completionListener);
                                                videoView.setOnClickListener(new EmptyClickListener());
                                                playPauseIcon.setOnClickListener(new ActionClickListener(videoView, playPauseIcon, activity, 1));
                                                muteIcon.setOnClickListener(new MuteClickListener(muteIcon, activity, 1));
                                                controlsLayout.addView(playPauseIcon, playPauseParams);
                                                controlsLayout.addView(muteIcon, muteParams);
                                                // FrameLayout draws children in the order they are
                                                // added, so the control strip ends up on top, then
                                                // the progress bar, the play button and the poster,
                                                // with the video at the bottom.
                                                mediaContainer.addView(videoView, videoParams);
                                                mediaContainer.addView(posterImage);
                                                mediaContainer.addView(playButton, playParams);
                                                mediaContainer.addView(progressBar, progressParams);
                                                mediaContainer.addView(controlsLayout, controlsParams);
                                                // Taps anywhere on the card go through the
                                                // GestureDetector to VideoTapGestureListener, which
                                                // gets the video, its controls, the poster, the play
                                                // button and the selected model.
                                                nativeView.setOnClickListener(new EmptyClickListener());
                                                GestureDetector gestureDetector = new GestureDetector(activity, new VideoTapGestureListener(videoView, playPauseIcon, activity, posterImage, playButton, controlsLayout, model));
                                                nativeView.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));
                                            } else {
                                                ImageView mediaImage = new ImageView(activity);
                                                // FIT_CENTER keeps the whole image visible inside
                                                // the media container, unlike the CENTER_CROP used
                                                // for the banner image and the icon.
                                                mediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                mediaImage.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                                                com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(mediaUrl).into(mediaImage);
                                                mediaContainer.addView(mediaImage);
                                                nativeView.setOnClickListener(new EmptyClickListener());
                                                GestureDetector imageGestureDetector = new GestureDetector(activity, new RedirectGestureListener(activity, model, 1));
                                                // The touch listener's last argument differs by
                                                // path: 1 for this image card, 0 for the video card
                                                // and 2 for the custom banner.
                                                nativeView.setOnTouchListener(new GestureTouchListener(imageGestureDetector, 1));
                                            }
                                        }
                                        // The icon is handled separately from the media, so an
                                        // entry with an icon but no media URL still gets its icon.
                                        if (model.getIconURL() != null && !model.getIconURL().isEmpty()) {
                                            ImageView iconImage = new ImageView(activity);
                                            iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            iconImage.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                                            com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(model.getIconURL()).into(iconImage);
                                            adIconContainer.addView(iconImage);
                                        }
                                        // As in the banner path, the container is cleared before
                                        // the card is added, so a new card replaces the old one.
                                        adContainer.setVisibility(View.VISIBLE);
                                        adContainer.removeAllViews();
                                        adContainer.addView(nativeView);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AdLogger.log("", "");
                        }
                    } else {
                        AdLogger.log("CustomNativeAd", "Custom NativeAd not show. adData is empty/null");
                        // With no stored custom data, AppDataUtils.startAdFlow is called with a
                        // null second argument; the loader is still hidden below.
                        AppDataUtils.startAdFlow(activity, null);
                    }
                }
            } else {
                AdLogger.log("CustomNativeAd", "Custom NativeAd not show. Show flag is false");
            }
        }
        // Runs on every path, including when fromClick skips building the card.
        if (layoutLoader != null) layoutLoader.setVisibility(View.GONE);
    }

    /**
     * Reports one SDK impression. The detailed ad_impression event is sent only when analytics are
     * enabled, the info is non-null and its network firm id is not 2. A network_ad_impression
     * event is always sent.
     */
    public static void trackNetworkImpression(Activity activity, ATAdInfo aTAdInfo) {
        String platformName;
        if (analyticsEnabled && aTAdInfo != null && aTAdInfo.getNetworkFirmId() != 2) {
Bundle eventBundle = new Bundle();
            // The firm id selects a platform label for the event; ids without their own case, and
            // several that have one, give an empty string.
            int firmId = aTAdInfo.getNetworkFirmId();
            
            switch(firmId) {
                case 1:  platformName = "Facebook(Meta)"; break;
                case 2:  platformName = "Admob"; break;
                case 3:  platformName = "Inmobi"; break;
                case 4:  platformName = "Flurry"; break;
                case 5:  platformName = "Applovin"; break;
                case 6:  platformName = "Mintegral"; break;
                case 7:  platformName = "Mopub"; break;
                case 8:  platformName = "Tencent Ads（GDT"; break;
                case 9:  platformName = "Chartboost"; break;
                case 10: platformName = "Tapjoy"; break;
                case 11: platformName = "Ironsource"; break;
                case 12: platformName = "UnityAds"; break;
                case 13: platformName = "Vungle"; break;
                case 14: platformName = "Adcolony"; break;
                case 15: platformName = "Pangle（CSJ"; break;
                case 16: platformName = "聚量传媒"; break;
                case 17: platformName = "Oneway"; break;
                case 18: platformName = ""; break;
                case 19: platformName = "金山云"; break;
                case 20: platformName = ""; break;
                case 21: platformName = "Appnext"; break;
                case 22: platformName = "Baidu"; break;
                case 23: platformName = "Nend"; break;
                case 24: platformName = "Maio"; break;
                case 25: platformName = "Start.io"; break;
                case 26: platformName = "SuperAwesome"; break;
                case 27: platformName = ""; break;
                case 28: platformName = "Kuaishou Ads"; break;
                case 29: platformName = "Sigmob"; break;
                case 30: platformName = ""; break;
                case 31: platformName = ""; break;
                case 32: platformName = "myTarget"; break;
                case 33: platformName = "Google Ad Manager"; break;
                case 34: platformName = "Yandex"; break;
                case 35: platformName = "交叉推广(MyOffer)"; break;
                case 36: platformName = "Ogury"; break;
                case 37: platformName = "Fyber"; break;
                case 38: platformName = ""; break;
                case 39: platformName = "Huawei"; break;
                case 40: platformName = "Helium"; break;
                case 41: platformName = ""; break;
                case 42: platformName = ""; break;
                case 43: platformName = ""; break;
                case 44: platformName = ""; break;
                case 45: platformName = "Kidoz"; break;
                case 46: platformName = ""; break;
                case 47: platformName = ""; break;
                case 48: platformName = ""; break;
                case 49: platformName = "米盟"; break;
                case 50: platformName = "Pangle"; break;
                case 51: platformName = "游可赢(Klevin)"; break;
                case 52: platformName = ""; break;
                case 53: platformName = ""; break;
                case 54: platformName = ""; break;
                case 55: platformName = ""; break;
                case 56: platformName = ""; break;
                case 57: platformName = ""; break;
                case 58: platformName = "PubNative"; break;
                case 59: platformName = "Bigo"; break;
                case 60: platformName = ""; break;
                case 61: platformName = ""; break;
                case 62: platformName = ""; break;
                case 63: platformName = ""; break;
                case 64: platformName = ""; break;
                case 65: platformName = ""; break;
                case 66: platformName = "TopOn Adx"; break;
                default: platformName = ""; break;
            }eventBundle.putString("ad_platform", platformName);
            eventBundle.putString("ad_format", aTAdInfo.getFormat());
            eventBundle.putString("ad_unit_name", aTAdInfo.getNetworkPlacementId());
            eventBundle.putDouble("value", aTAdInfo.getPublisherRevenue());
            eventBundle.putString("currency", aTAdInfo.getCurrency());
            AdSdkHelper.logAdTestEvent(activity, "ad_impression", eventBundle);
        }
        // This event is logged even when analytics are off or the firm id is 2; a null info gives
        // an empty ad format.
        if (aTAdInfo != null) {
            logAdEvent(activity, "network_ad_impression", aTAdInfo.getFormat());
        } else {
            logAdEvent(activity, "network_ad_impression", "");
        }
    }

    /**
     * Builds the event used for both custom and SDK impressions: the given format, plus the
     * ad_retention preference read at call time.
     */
    public static void logAdEvent(Activity activity, String eventName, String adFormat) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("ad_format", adFormat);
        String retentionValue = PrefsUtils.getString("ad_retention");
        eventBundle.putString("ad_retention", retentionValue);
        AdSdkHelper.logAdTestEvent(activity, eventName, eventBundle);
    }

    /**
     * Requests an interstitial from the candidate chosen by interstitialNetworkIndex, and the
     * listener receives 0 as its last argument. The interval is stored before the single-flight
     * gate, so a call that is then blocked still updates it.
     */
    public static void loadInterstitial(Activity activity, String adIdISVF, String adIdISCA, String adIdISAM, int intervalInSeconds) {
        String adUnitId;
        if (activity != null && !PrefsUtils.getBoolean("is_premium_user") && PrefsUtils.isNetworkAvailable(activity)) {
            // For example, 20 seconds becomes 20000 ms; zero or a negative value keeps the
            // previous interval and only sets intervalDisabled.
            if (intervalInSeconds > 0) {
                interstitialIntervalMs = intervalInSeconds * 1000L;
            } else {
                intervalDisabled = true;
            }
            if (!interstitialLoadAllowed) return;
            interstitialLoadAllowed = false;
            // Unlike the other loaders, the candidate is assigned directly, so a null id stays
            // null and is caught by the check below.
            switch (EnumHelper.ordinal(interstitialNetworkIndex)) {
                case 2:
                    adUnitId = adIdISAM;
                    break;
                case 1:
                    adUnitId = adIdISCA;
                    break;
                default:
                    adUnitId = adIdISVF;
                    break;
            }
            if (adUnitId != null && !adUnitId.isEmpty()) {
                interstitialAd = new ATInterstitial(activity, adUnitId);
                interstitialAd.setAdListener(new InterstitialAdListener(adUnitId, activity, adIdISVF, adIdISCA, adIdISAM, intervalInSeconds, 0));
                interstitialAd.load();
            } else {
                // The log names the current index through AdNumber.nameOf before the index is
                // moved on.
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + AdNumber.nameOf(interstitialNetworkIndex));
                // The gate is restored before the retry; otherwise the recursive call would return
                // at the gate.
                interstitialLoadAllowed = true;
                // Move to the next ad network; retry unless the last one was tried
                switch (EnumHelper.ordinal(interstitialNetworkIndex)) {
                    case 2:
                        interstitialNetworkIndex = 1;
                        return;
                    case 1:
                        interstitialNetworkIndex = 3;
                        break;
                    case 0:
                        interstitialNetworkIndex = 2;
                        break;
                    default:
                        return;
                }
                // Retries with the updated index: ordinal 1 has moved it to 3 and ordinal 0 to 2,
                // while ordinal 2 has reset it to 1 and returned.
                loadInterstitial(activity, adIdISVF, adIdISCA, adIdISAM, intervalInSeconds);
            }
        } else {
            AdLogger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
        }
    }

    /**
     * Follows the same flow as loadInterstitial, but maps a null candidate to an empty string and
     * gives the listener 1 as its last argument instead of 0.
     */
    public static void loadInterstitialWithFailCallback(Activity activity, String adIdISVF, String adIdISCA, String adIdISAM, int intervalInSeconds) {
        AdLogger.log("CustomInterstitialAd", "InterstitialAd With Fail Callback");
        if (activity != null && !PrefsUtils.getBoolean("is_premium_user") && PrefsUtils.isNetworkAvailable(activity)) {
            if (intervalInSeconds > 0) {
                interstitialIntervalMs = intervalInSeconds * 1000L;
            } else {
                intervalDisabled = true;
            }
            if (!interstitialLoadAllowed) return;
            // The gate is cleared before the candidate is chosen, so a concurrent caller returns
            // early until the gate is restored.
            interstitialLoadAllowed = false;
            String adUnitId = "";
            switch (EnumHelper.ordinal(interstitialNetworkIndex)) {
                case 2:
                    if (adIdISAM != null) adUnitId = adIdISAM;
                    break;
                case 1:
                    if (adIdISCA != null) adUnitId = adIdISCA;
                    break;
                default:
                    if (adIdISVF != null) adUnitId = adIdISVF;
                    break;
            }
            if (adUnitId != null && !adUnitId.isEmpty()) {
                interstitialAd = new ATInterstitial(activity, adUnitId);
                interstitialAd.setAdListener(new InterstitialAdListener(adUnitId, activity, adIdISVF, adIdISCA, adIdISAM, intervalInSeconds, 1));
                interstitialAd.load();
            } else {
                AdLogger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + AdNumber.nameOf(interstitialNetworkIndex));
                // The gate is restored before the retry call below, which would otherwise return
                // at once.
                interstitialLoadAllowed = true;
                // Move to the next ad network; retry unless the last one was tried
                switch (EnumHelper.ordinal(interstitialNetworkIndex)) {
                    case 2:
                        interstitialNetworkIndex = 1;
                        return;
                    case 1:
                        interstitialNetworkIndex = 3;
                        break;
                    case 0:
                        interstitialNetworkIndex = 2;
                        break;
                    default:
                        return;
                }
                loadInterstitial(activity, adIdISVF, adIdISCA, adIdISAM, intervalInSeconds);
            }
        } else {
            AdLogger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
        }
    }

    /**
     * Each call creates and starts a new countdown of interstitialIntervalMs with 1000L as its
     * second argument; with the default this is 30000 ms. interstitialTimerIdle is cleared but not
     * checked, so calls made while a countdown runs start another one.
     */
    public static void startInterstitialTimer() {
        interstitialTimerIdle = false;
        AdLogger.log("CustomInterstitialAd", "InterstitialAd timer start");
        InterstitialCountDownTimer countDownTimer = new InterstitialCountDownTimer(interstitialIntervalMs, 1000L);
        countDownTimer.start();
    }
}
