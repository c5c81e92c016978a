/*
 * Gathers static helpers for showing ads and sponsored pages in full-screen WebView dialogs, and
 * for reading size-prefixed fields out of a Parcel. loadAdTimerIds parses ad IDs and the
 * interstitial timer from JSON kept in preferences into static fields, and loadInterstitialAd
 * passes those fields on, so the load has to run first. Both dialog methods share configureWebView
 * and, when the start_server preference is set, call startProxyServer, which routes WebView
 * traffic through the stored server URL before the page loads. The Parcel readers all start from
 * readSize on a field header; readObjectHeader returns an end position that enforceFullyRead
 * checks once every field has been read.
 */
package app.url;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.webkit.ProxyConfig;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.UpdateCallback;
import com.jaltanix.customadstimer.models.AdTimerIdsModel;
import com.jaltanix.customadstimer.models.AdsShowModel;
import com.jaltanix.customadstimer.CustomAds;
import com.jaltanix.customadstimer.WebBackClickListener;
import com.jaltanix.customadstimer.BackKeyListener;
import com.jaltanix.customadstimer.TaskExecutor;
import com.jaltanix.customadstimer.SkipCountdownTimer;
import com.jaltanix.customadstimer.LoadingWebViewClient;
import com.jaltanix.customadstimer.ProgressWebViewClient;
import prefs.PrefsUtils;
import logging.AdLogger;
import androidx.webkit.ProxyConfig.ProxyRule;
import androidx.webkit.WebViewFeature;
import androidx.webkit.ProxyController;
import ui.DialogClickListener;
import observer.ActivityLayoutObserver;
import safety.CrashShield;
import views.ViewUtils;
import safeparcel.ParcelReadException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public abstract class AdSdkHelper {
    /**
     * Seconds value taken only from the Interstitial entry in loadAdTimerIds and passed on by
     * loadInterstitialAd; it stays 0 until that entry has been parsed.
     */
    public static int interstitialTimer;
    /**
     * Set to true by openCustomPage just before the dialog is built; nothing in this class sets it
     * back to false, and it stays true even if showing the dialog throws.
     */
    public static boolean customPageOpened;
    /**
     * Each placement keeps up to three IDs, filled by loadAdTimerIds; until then they hold the
     * empty strings given here, and a later entry of the same placement type overwrites an earlier
     * one.
     */
    public static String appOpenAdId1 = "", appOpenAdId2 = "", appOpenAdId3 = "";
    public static String interstitialAdId1 = "", interstitialAdId2 = "", interstitialAdId3 = "";
    public static String bannerAdId1 = "", bannerAdId2 = "", bannerAdId3 = "";
    public static String nativeAdId1 = "", nativeAdId2 = "", nativeAdId3 = "";

    public AdSdkHelper() {
        new ConcurrentHashMap<>();
    }

    public AdSdkHelper(int ignored) {
    }

    @SuppressLint("MissingInflatedId")
    public static void showCustomPageDialog(@NonNull Activity activity, String customPageUrl) {
        // A finishing activity can no longer host a window, so the dialog is skipped without
        // logging anything.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog covers the screen with no title bar; sticky immersive mode keeps the system
        // bars hidden while the page shows.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.loadvertise_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With cancel disabled, the back key reaches the BackKeyListener set below instead of
        // dismissing the dialog.
        dialog.setCancelable(false);
        WebView webView = dialog.findViewById(R.id.webView);
        ProgressBar progressbarWebView = dialog.findViewById(R.id.progressbarWebView);
        TextView txtSponsored = dialog.findViewById(R.id.txtSponsored);
        ImageView ivLinkOut = dialog.findViewById(R.id.ivLinkOut);
        ImageView cancel = dialog.findViewById(R.id.cancel);
        TextView txtAdLabel = dialog.findViewById(R.id.txtAdLabel);
        txtAdLabel.setVisibility(View.GONE);
        txtSponsored.setVisibility(View.GONE);
        // The close icon and the BackKeyListener both get the WebView with mode 0, so the icon and
        // the back key go through the same kind of handler.
        cancel.setOnClickListener(new WebBackClickListener(webView, 0));
        ivLinkOut.setVisibility(View.VISIBLE);
        // The close button's word, laid over it, shows with it.
        dialog.findViewById(R.id.txtLinkOut).setVisibility(View.VISIBLE);
        ivLinkOut.setOnClickListener(new DialogClickListener(dialog, 6));
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        configureWebView(activity, webView);

        // The progress client gets the dialog's progress bar so page loading can be shown in it;
        // the client is set before loadUrl so the first load is already tracked.
        ProgressWebViewClient progressWebViewClient = new ProgressWebViewClient();
        progressWebViewClient.progressBar = progressbarWebView;
        webView.setWebViewClient(progressWebViewClient);

        // The proxy is requested before loadUrl so that the page's first request can go through
        // it; without the preference the page loads directly.
        if (PrefsUtils.getBoolean("start_server")) {
            startProxyServer();
        }
        webView.loadUrl(customPageUrl);
        dialog.setOnKeyListener(new BackKeyListener(webView, 0));
        dialog.show();
    }

    /**
     * True only for the host of the stored server URL, the one host that the stored user name and
     * password are for. The URL may be given without a scheme, as the proxy rule takes it.
     */
    public static boolean isProxyHost(String host) {
        String serverUrl = PrefsUtils.getString("server_url");
        // A stored value such as host:port gets the http prefix added, because Uri would otherwise
        // read the host part as the scheme and getHost would return null; with the prefix the host
        // is parsed, and the match ignores case.
        String serverHost = Uri.parse(serverUrl.contains("://") ? serverUrl : "http://" + serverUrl).getHost();
        return serverHost != null && serverHost.equalsIgnoreCase(host);
    }

    public static void startProxyServer() {
        // An empty server URL means no proxy, so nothing is configured and WebView keeps whatever
        // proxy setting it already has.
        if (!PrefsUtils.getString("server_url").isEmpty()) {
            ArrayList<ProxyRule> proxyRuleList = new ArrayList<>();
            ArrayList<String> bypassRuleList = new ArrayList<>();
            String serverUrl = PrefsUtils.getString("server_url");
            ProxyRule proxyRule1 = new ProxyRule(serverUrl);
            // The direct rule comes after the server rule in the list; the bypass list stays
            // empty, so no host is excluded from the server rule.
            ProxyRule proxyRule2 = new ProxyRule("direct://");
            proxyRuleList.add(proxyRule1);
            proxyRuleList.add(proxyRule2);
            ProxyConfig proxyConfig = new ProxyConfig(proxyRuleList, bypassRuleList);
            // The override is applied only where the WebView build supports proxy overriding;
            // elsewhere the config is built and dropped, and pages load without a proxy.
            if (WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
                TaskExecutor executor = new TaskExecutor(0);
                // The completion callback does nothing, so no code here waits for the override to
                // be in place before loading a page.
                Runnable wrapper = () -> { };
                ProxyController.getInstance().setProxyOverride(proxyConfig, executor, wrapper);
            }
        }
    }

    public void applyWindow(Window window){

    }

    /**
     * Reads a JSON array of placement entries from the ad_data_ids preference and copies each
     * entry's IDs into the static fields for its placement type. Types with no case are passed
     * over, each entry needs a non-null placement type because switching on a null String throws,
     * and an empty or missing preference leaves every field unchanged.
     */
    public static void loadAdTimerIds() {
        String adIds = PrefsUtils.getString("ad_data_ids");
        if (adIds != null && !adIds.isEmpty()) {
            Gson gson = new Gson();
            AdTimerIdsModel[] adIdsArray = (AdTimerIdsModel[]) gson.fromJson(adIds, AdTimerIdsModel[].class);
            for (AdTimerIdsModel adTimerIdsModel : adIdsArray) {
                switch (adTimerIdsModel.getPlacementType()) {
                    case "AppOpen":
                        appOpenAdId1 = adTimerIdsModel.getAdId1();
                        appOpenAdId2 = adTimerIdsModel.getAdId2();
                        appOpenAdId3 = adTimerIdsModel.getAdId3();
                        break;
                    case "Interstitial":
                        interstitialAdId1 = adTimerIdsModel.getAdId1();
                        interstitialAdId2 = adTimerIdsModel.getAdId2();
                        interstitialAdId3 = adTimerIdsModel.getAdId3();
                        // Only the Interstitial entry sets the timer; the other placements carry
                        // IDs alone.
                        interstitialTimer = adTimerIdsModel.getTimer();
                        break;
                    case "Banner":
                        bannerAdId1 = adTimerIdsModel.getAdId1();
                        bannerAdId2 = adTimerIdsModel.getAdId2();
                        bannerAdId3 = adTimerIdsModel.getAdId3();
                        break;
                    case "Native":
                        nativeAdId1 = adTimerIdsModel.getAdId1();
                        nativeAdId2 = adTimerIdsModel.getAdId2();
                        nativeAdId3 = adTimerIdsModel.getAdId3();
                        break;
                    case "Interstitial_Streaming":
                        String interstitialAdId1 = adTimerIdsModel.getAdId1();
                        String interstitialAdId2 = adTimerIdsModel.getAdId2();
                        String interstitialAdId3 = adTimerIdsModel.getAdId3();
                        int timer = adTimerIdsModel.getTimer();
                        break;
                    case "Native_Streaming":
                        String AdId1 = adTimerIdsModel.getAdId1();
                        String AdId2 = adTimerIdsModel.getAdId2();
                        String AdId3 = adTimerIdsModel.getAdId3();
                        break;
                    case "Banner_Collapsible_Google":
                    case "Banner_Medium_Rectangle":
                    case "Banner_Large":
                    case "Reward":
                        String bannerAdId1 = adTimerIdsModel.getAdId1();
                        String bannerAdId2 = adTimerIdsModel.getAdId2();
                        String bannerAdId3 = adTimerIdsModel.getAdId3();
                        break;
                }
            }
        }
    }

    /**
     * Returns the show flag of the first entry in the show_key_of_ads JSON whose placement name
     * matches exactly. For example, entries "home" false then "home" true give false for "home",
     * because the loop returns on the first match; an empty name, an empty preference or no match
     * all give false.
     */
    public static boolean shouldShowAd(String placementName) {
        if (placementName != null && !placementName.isEmpty()) {
            String ads = PrefsUtils.getString("show_key_of_ads");
            if (!ads.isEmpty()) {
                Gson gson = new Gson();
                AdsShowModel[] adsArray = (AdsShowModel[]) gson.fromJson(ads, AdsShowModel[].class);
                if (adsArray != null) {
                    for (AdsShowModel ad : adsArray) {
                        if (ad.getPlacementName().equals(placementName)) {
                            return ad.isShowAd();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks in order for an activity, a non-premium user and a network connection, and logs the
     * first reason that stops the request. The three interstitial IDs and the timer come from
     * loadAdTimerIds, so if that has not run they are still empty strings and 0.
     */
    public static void loadInterstitialAd(Activity activity) {
        if (activity != null) {
            if (!PrefsUtils.getBoolean("is_premium_user")) {
                if (PrefsUtils.isNetworkAvailable(activity)) {
                    CustomAds.loadInterstitialWithFailCallback(activity, interstitialAdId1, interstitialAdId2, interstitialAdId3, interstitialTimer);
                } else {
                    AdLogger.log("CustomInterstitialAd", "InterstitialAd not requested. No internet connection");
                }
            } else {
                AdLogger.log("CustomInterstitialAd", "InterstitialAd not requested. Premium User");
            }
        } else {
            AdLogger.log("CustomInterstitialAd", "InterstitialAd not requested. Activity is null");
        }
    }

    /**
     * Logs the message under the banner tag, then hides the shimmer placeholder; a null shimmer
     * just gets the log line.
     */
    public static void hideBannerAd(ShimmerFrameLayout shimmer, String message) {
        AdLogger.log("CustomBannerAd", message);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Same as hideBannerAd but logs under the native tag, so the two kinds of failure can be told
     * apart in the log.
     */
    public static void hideNativeAd(ShimmerFrameLayout shimmer, String message) {
        AdLogger.log("CustomNativeAd", message);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the settings that both dialog methods need before loading a page: JavaScript and DOM
     * storage for scripted pages, wide viewport with overview mode so the page fits the screen,
     * zoom support, mixed content in compatibility mode, and geolocation.
     */
    public static void configureWebView(@NonNull Activity activity, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);        // prefer cached content when available
        webView.getSettings().setDatabaseEnabled(true);
        // The user agent is set explicitly to the device's default WebView agent, read from the
        // activity.
        webView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(activity));
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @SuppressLint("MissingInflatedId")
    public static void showInterstitialDialog(Activity activity, String url, UpdateCallback callback) {
        // Returns before any ad state changes, so a finishing activity leaves fullScreenAdShowing
        // and intervalDisabled as they were.
        if (activity.isFinishing()) {
            return;
        }
        CustomAds.intervalDisabled = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.loadvertise_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(false);
        // The full-screen flag and the impression event are set when the dialog is built, before
        // the page has loaded or the dialog is shown.
        CustomAds.fullScreenAdShowing = true;
        CustomAds.logAdEvent(activity, "store_ad_impression", "Interstitial");
        AdLogger.log("CustomInterstitialAd", "CustomInterstitialAd show");
        WebView webView = dialog.findViewById(R.id.webView);
        ProgressBar progressbarWebView = dialog.findViewById(R.id.progressbarWebView);
        TextView txtSponsored = dialog.findViewById(R.id.txtSponsored);
        ImageView ivLinkOut = dialog.findViewById(R.id.ivLinkOut);
        ImageView cancel = dialog.findViewById(R.id.cancel);
        RelativeLayout ad_header = dialog.findViewById(R.id.ad_header);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtTimer = dialog.findViewById(R.id.txtTimer);
        cancel.setOnClickListener(new WebBackClickListener(webView, 1));
        SharedPreferences preferences = PrefsUtils.prefs;
        // The close delay in seconds comes from close_time in the shared preferences, with 6 both
        // when the key is missing and when the preferences object is null; 6 becomes 6000L ms, and
        // the long literal keeps the multiplication in long arithmetic.
        int closeTime = preferences != null ? preferences.getInt("close_time", 6) : 6;
        // The countdown is given the timer text, the link-out icon, the dialog and the caller's
        // callback, and is started before the page begins loading.
        SkipCountdownTimer skipCountDownTimer = new SkipCountdownTimer(closeTime * 1000L, txtTimer, ivLinkOut, dialog, callback);
        skipCountDownTimer.start();
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        configureWebView(activity, webView);
        LoadingWebViewClient loadingWebViewClient = new LoadingWebViewClient();
        // The loading client shows the progress bar from the start of the load and has no message
        // view to update.
        loadingWebViewClient.showOnStart = true;
        loadingWebViewClient.progressBar = progressbarWebView;
        loadingWebViewClient.messageView = null;
        webView.setWebViewClient(loadingWebViewClient);
        if (PrefsUtils.getBoolean("start_server")) {
            startProxyServer();
        }
        webView.loadUrl(url);
        // The title is read from the title preference when the dialog is built.
        txtTitle.setText(PrefsUtils.getString("title"));
        dialog.setOnKeyListener(new BackKeyListener(webView, 1));
        dialog.show();
    }

    /**
     * Takes the activity's observer out of the shared map, keyed by the activity's hashCode, and
     * detaches it from the root view's tree observer. CrashShield guards each step: if the
     * observer class or this instance is marked as crashing, the step is skipped, and any
     * throwable is handed to handleThrowable rather than raised.
     */
    public static void unregisterLayoutListener(Activity activity) {
        int activityHash = activity.hashCode();
        HashMap<Integer, ActivityLayoutObserver> observers = null;
        if (!CrashShield.isObjectCrashing(ActivityLayoutObserver.class)) {
            try {
                observers = ActivityLayoutObserver.observers;
            } catch (Throwable th) {
                CrashShield.handleThrowable(ActivityLayoutObserver.class, th);
            }
        }
        if (observers == null) return;
        // The map entry is removed before detaching, so it is gone even when the listener cannot
        // be taken off the view.
        ActivityLayoutObserver listener = observers.remove(Integer.valueOf(activityHash));
        if (listener == null) {
            return;
        }
        if (CrashShield.isObjectCrashing(ActivityLayoutObserver.class)) {
            return;
        }
        try {
            if (CrashShield.isObjectCrashing(listener)) return;
            try {
                // getAndSet(false) lets only one caller detach a registered listener; if it was
                // never registered, nothing is removed from the view.
                if (listener.registered.getAndSet(false)) {
                    View rootView = ViewUtils.getRootView((Activity) listener.activityReference.get());
                    if (rootView == null) {
                        return;
                    }

                    ViewTreeObserver observer = rootView.getViewTreeObserver();
                    // A tree observer that is no longer alive throws when changed, so removal is
                    // attempted only on a live one.
                    if (observer.isAlive()) {
                        observer.removeOnGlobalLayoutListener(listener);
                    }
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(listener, th);
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(ActivityLayoutObserver.class, th);
        }
    }

    /**
     * Checks in order for an activity, a non-empty URL and a network connection, and logs only
     * when the dialog is not shown: success returns early and skips the log. An exception thrown
     * while building the dialog is caught and logged as Exception.
     */
    public static void openCustomPage(Activity activity, String customPageUrl) {
        String msg = "";
        if (activity != null) {
            if (customPageUrl != null && !customPageUrl.isEmpty()) {
                if (PrefsUtils.isNetworkAvailable(activity)) {
                    try {
                        customPageOpened = true;
                        showCustomPageDialog(activity, customPageUrl);
                        return;
                    } catch (Exception err) {
                        msg = "Exception";
                    }
                } else {
                    msg = "CustomPage not show. No internet connection";
                }
            } else {
                msg = "CustomPage not show URL is empty";
            }
        } else {
            msg = "CustomPage not show. Activity is null";
        }
        AdLogger.log("CustomAds", msg);
    }

    /**
     * Finds or creates the observer for this activity in the shared map, keyed by the activity's
     * hashCode, and attaches it to the root view's tree observer once. The same CrashShield checks
     * as in unregisterLayoutListener skip guarded steps and take any throwable.
     */
    public static void registerLayoutListener(@NonNull Activity activity) {
        int activityHash = activity.hashCode();
        HashMap<Integer, ActivityLayoutObserver> observers = null;
        if (!CrashShield.isObjectCrashing(ActivityLayoutObserver.class)) {
            try {
                observers = ActivityLayoutObserver.observers;
            } catch (Throwable th) {
                CrashShield.handleThrowable(ActivityLayoutObserver.class, th);
            }
        }
        if (observers == null) return;
        ActivityLayoutObserver listener = observers.get(Integer.valueOf(activityHash));
        if (listener == null) {
            listener = new ActivityLayoutObserver(activity);
            observers.put(Integer.valueOf(activityHash), listener);
        }
        if (CrashShield.isObjectCrashing(ActivityLayoutObserver.class)) {
            return;
        }
        try {
            if (CrashShield.isObjectCrashing(listener)) return;
            try {
                // getAndSet(true) makes repeated calls return early, so the same listener is never
                // added to the tree observer twice.
                if (listener.registered.getAndSet(true)) {
                    return;
                }
                View rootView = ViewUtils.getRootView((Activity) listener.activityReference.get());
                if (rootView == null) {
                    return;
                }

                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.addOnGlobalLayoutListener(listener);
                    // refresh runs right after attaching, so the observer acts on the current
                    // layout before the next layout pass.
                    listener.refresh();
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(listener, th);
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(ActivityLayoutObserver.class, th);
        }
    }

    /**
     * Does nothing for a null context or an empty event ID; otherwise logs the ID under AD_TESTING
     * and sends it to Firebase Analytics as the event name, with the given bundle as its
     * parameters.
     */
    public static void logAdTestEvent(Context context, String firID, Bundle bundle) {
        if (context != null) {
            if (!firID.isEmpty()) {
                AdLogger.log("AD_TESTING", firID);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent(firID, bundle);
            }
        }
    }

    /**
     * Reads an object header and returns the position where the object's data ends. The size is
     * read first, so startPosition is the first byte after the whole header; for example, start 8
     * and size 40 give end 48, which must not pass dataSize.
     */
    public static int readObjectHeader(Parcel parcel) {
        int typeCode = parcel.readInt();
        int size = readSize(parcel, typeCode);
        int startPosition = parcel.dataPosition();
        // Only the low 16 bits of the header are compared, through the char cast, with the fixed
        // object-header code; the upper bits hold the size.
        if ((char) typeCode != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x".concat(Integer.toHexString(typeCode)), parcel);
        }
        int objectEnd = size + startPosition;
        // An end below the start means the int sum overflowed, so both checks are needed to keep
        // the end inside the parcel.
        if (objectEnd < startPosition || objectEnd > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + startPosition + " end=" + objectEnd, parcel);
        }
        return objectEnd;
    }

    /**
     * Returns v + 1 when v is between 0 and 5, and 1 for any other value. For example, 2 gives 3,
     * and 9 or -1 gives 1.
     */
    public static int toEnumValue(int v) {
        int[] unsafeCoerce = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = unsafeCoerce[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == v) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Reads the field's size from its header and moves the position past the payload without
     * reading it, so the next field header can be read.
     */
    public static void skipField(Parcel parcel, int parcelField) {
        int size = readSize(parcel, parcelField);
        parcel.setDataPosition(size + parcel.dataPosition());
    }

    /**
     * Throws unless the position is exactly the limit from readObjectHeader, so stopping short and
     * reading too far both fail.
     */
    public static void enforceFullyRead(Parcel parcel, int limit) {
        if (parcel.dataPosition() != limit) {
            throw new ParcelReadException("Overread allowed size end=".concat(String.valueOf(limit)), parcel);
        }
    }

    /**
     * Reads the size from the field header, which may use up an extra int, and fails unless it
     * matches the expected payload size.
     */
    public static void enforceSize(Parcel parcel, int parcelField, int size) {
        int actualSize = readSize(parcel, parcelField);
        if (actualSize != size) {
            StringBuilder sb = new StringBuilder("Expected size ");
            sb.append(size);
            sb.append(" got ");
            sb.append(actualSize);
            sb.append(" (0x");
            sb.append(Integer.toHexString(actualSize));
            sb.append(")");
            throw new ParcelReadException(sb.toString(), parcel);
        }
    }

    /**
     * Needs a 4-byte payload; any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int parcelField) {
        enforceSize(parcel, parcelField, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int parcelField) {
        enforceSize(parcel, parcelField, 4);
        return parcel.readInt();
    }

    /**
     * A long field needs an 8-byte payload, unlike the 4-byte int and boolean fields.
     */
    public static long readLong(Parcel parcel, int parcelField) {
        enforceSize(parcel, parcelField, 8);
        return parcel.readLong();
    }

    /**
     * Compares a size the caller has already read with the wanted size and reads nothing from the
     * parcel, unlike enforceSize.
     */
    public static void enforceExactSize(Parcel parcel, int size, int desiredSize) {
        if (size != desiredSize) {
            StringBuilder sb = new StringBuilder("Expected size ");
            sb.append(desiredSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(Integer.toHexString(size));
            sb.append(")");
            throw new ParcelReadException(sb.toString(), parcel);
        }
    }

    // The size sits in the upper 16 bits of the header unless they are all set; then it follows as an int.
    public static int readSize(Parcel parcel, int parcelField) {
        // For example, header 0x00080003 gives upper bits 0x0008, so the size is 8 and nothing
        // more is read; header 0xFFFF0003 has all upper bits set, so the next int in the parcel is
        // read as the size.
        int i = -65536 & parcelField;
        if (i != -65536) {
            return (parcelField >> 16) & 0xffff;
        }
        return parcel.readInt();
    }

    /**
     * A zero length means an absent field and gives null with nothing read. Otherwise, after
     * reading, the position is set to start plus length, so the next field header is found even if
     * the read used fewer bytes than the field's size.
     */
    public static Bundle readBundle(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + length);
        return bundle;
    }

    public static byte[] readByteArray(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The payload is read with the platform's byte-array reader, and the field's own length
        // then decides where reading goes on.
        byte[] bArr = parcel.createByteArray();
        parcel.setDataPosition(start + length);
        return bArr;
    }

    public static byte[][] readByteArrays(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The payload is a count followed by that many byte arrays; each one is read in turn
        // before jumping to the field's end.
        byte[][] bArr = new byte[parcel.readInt()][];
        int length2 = bArr.length;
        for (int i = 0; i < length2; i++) {
            bArr[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(start + length);
        return bArr;
    }

    public static int[] readIntArray(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        int[] iArr = parcel.createIntArray();
        parcel.setDataPosition(start + length);
        return iArr;
    }

    public static Parcelable readParcelable(Parcel parcel, int parcelField, Parcelable.Creator<? extends Parcelable> parcelableCreator) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The creator reads the object straight from the parcel, and the position is then moved to
        // the field's end whatever the creator used up.
        Parcelable createFromParcel = parcelableCreator.createFromParcel(parcel);
        parcel.setDataPosition(start + length);
        return createFromParcel;
    }

    /**
     * Same pattern as readBundle: a zero length gives null, otherwise the string is read and the
     * position jumps to start plus length.
     */
    public static String readString(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(start + length);
        return readString;
    }

    public static String[] readStringArray(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(start + length);
        return createStringArray;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(start + length);
        return createStringArrayList;
    }

    public static <T extends Parcelable> Object[] readTypedArray(Parcel parcel, int parcelField, Parcelable.Creator<T> parcelableCreator) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // Every element is built by the given creator, and the jump to the field's end keeps the
        // next read aligned.
        Object[] createTypedArray = parcel.createTypedArray(parcelableCreator);
        parcel.setDataPosition(start + length);
        return createTypedArray;
    }

    public static IBinder readStrongBinder(Parcel parcel, int parcelField) {
        int length = readSize(parcel, parcelField);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // A zero-length field gives null; otherwise the binder is read and the position jumps to
        // the field's end.
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(start + length);
        return readStrongBinder;
    }
}
