/*
 * Base class of the Robolectric ad tests. Before each test a BackendServer is bound on a local
 * port, and after it the server is stopped. launch() runs seed(), which resets static ad state and
 * writes the edited app_data config into the ad prefs, and then start(), which runs
 * LoadingActivity until it hands on. The config points at server.baseUrl(), so seeding must follow
 * startServer(). The helpers build screens and advance the paused main looper, tap views, walk
 * view trees, read ShadowLog, switch connectivity and find the registered app-open manager.
 */
package com.jaltanix.customadstimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.url.AdSdkHelper;

import backend.BackendServer;

import cache.GameCache;

import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.activity.LoadingActivity;
import com.cyrator.allgames.activity.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The ad tests' start: the backend stand-in, shared state cleared, the launch screen run as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    /**
     * Prefs key of the custom ad list fetched at launch; tests read and rewrite it.
     */
    static final String LIST = "custom_ad_data_of_interstitial_native_and_banner";
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port.
     */
    final BackendServer server = new BackendServer();
    Application app;

    @Before
    public void startServer() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Our config with a type's ad ids emptied: the stand-in SDK fails every load of it. */
    static UnaryOperator<String> noIds(String type) {
        // For "native", a quoted "test_native_2" becomes "", because only the text inside the
        // quotes is replaced.
        return s -> s.replaceAll("test_" + type + "_\\d", "");
    }

    /** Our config with a placement switched off. */
    static UnaryOperator<String> off(String placement) {
        // The group keeps the name, comma and "showAd": part with their spacing; only true is
        // swapped. A placement matches only when showAd directly follows its name.
        return s -> s.replaceAll("(\"" + placement + "\",\\s*\"showAd\":\\s*)true", "$1false");
    }

    /** Seeds our config (edited first) and runs the launch screen until it hands on; returns the next screen. */
    Intent launch(UnaryOperator<String> edit) throws Exception {
        seed(edit);
        return start();
    }

    void seed(UnaryOperator<String> edit) throws Exception {
        // Statics are reset first, so a previous test's ads, indexes and lifecycle observers do
        // not carry into this one.
        reset();
        AppFixture.startProviders(app);
        AppFixture.seed(app, server);
        // The <package>_preferences file is the one PrefsUtils reads, as AppStartTest shows.
        // commit() writes at once, so LoadingActivity sees the config.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("app_data", edit.apply(BackendServer.appDataJson(server.baseUrl()))).commit();
    }

    /** Config stored, custom-ad list fetched, splash and interstitial loaded, then the screen closes. */
    Intent start() throws Exception {
        // setup() takes the activity through create, start and resume, and runFor then lets the
        // app run for 2500 ms.
        ActivityController<LoadingActivity> screen = Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent next = AppFixture.runFor(app, 2500);
        // The screen is torn down only when it finished itself; otherwise it is left as it is.
        if (screen.get().isFinishing()) {
            screen.pause().stop().destroy();
        }
        return next;
    }

    static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        // The 300 ms idle runs the callbacks the screen posted while it was being set up.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle(300);
        return screen;
    }

    WebViewActivity game() {
        // Points the game screen at the server's placeholder page game/a.html.
        Intent intent = new Intent().putExtra("Url", server.baseUrl() + "game/a.html").putExtra("is_game_url", true);
        return screen(WebViewActivity.class, intent).get();
    }

    void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The link of the game screen started since the last call (null when none). */
    String gameOpened() {
        Intent intent;
        // Drains the queue of started intents: intents for other screens before the game one are
        // dropped as well.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
                return intent.getStringExtra("Url");
            }
        }
        return null;
    }

    static void idle(long millis) {
        // Advances the main looper's clock and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(View view) {
        // Down and up share a downTime, and up comes 50 ms later at point (1, 1), so the pair
        // reads as a tap. The 100 ms idle then runs the click handlers.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    /**
     * Every step except the last must be a ViewGroup, or the cast throws; an empty path returns
     * the view itself.
     */
    static View child(View group, int... path) {
        for (int i : path) {
            group = ((ViewGroup) group).getChildAt(i);
        }
        return group;
    }

    /** The last message logged under tag (the ad code's reasons). */
    static String said(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns "" when the tag logged nothing, so an assert fails on a mismatch instead of
        // throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    static boolean saidAny(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** The app-open manager the app registered. */
    AppOpenManagerTopOn appOpenManager() {
        // Reads the Application's private callback list by reflection and returns the first
        // manager found, or null.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManagerTopOn) {
                return (AppOpenManagerTopOn) callbacks;
            }
        }
        return null;
    }

    /**
     * Restores the CustomAds, AdSdkHelper, ApiClient and GameCache statics to their starting
     * values.
     */
    private void reset() {
        CustomAds.interstitialAd = null;
        CustomAds.adSession = null;
        CustomAds.videoMuted = CustomAds.intervalDisabled = CustomAds.fullScreenAdShowing = CustomAds.analyticsEnabled = false;
        CustomAds.interstitialLoadAllowed = CustomAds.splashLoadAllowed = true;
        CustomAds.videoPlaying = CustomAds.interstitialTimerIdle = true;
        CustomAds.interstitialIntervalMs = 30000;
        CustomAds.interstitialNetworkIndex = CustomAds.splashNetworkIndex = 1;
        CustomAds.nativeNetworkIndex = CustomAds.bannerNetworkIndex = 1;
        CustomAds.splashAd = null;
        CustomAds.nativeLoader = null;
        AdSdkHelper.customPageOpened = AppOpenManagerTopOn.adShown = false;
        ApiClient.instance = null;
        GameCache.banners.clear();
        GameCache.categories.clear();
        GameCache.games.clear();
        // One process, one Application: in this JVM the process lifecycle outlives each test's app.
        // Drop the app-open managers of earlier tests' apps and start from "in the background".
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        // Stale managers are collected first and removed after the loop, so the observer map is
        // not changed while it is iterated.
        List<AppOpenManagerTopOn> stale = new ArrayList<>();
        for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) ReflectionHelpers.getField(registry, "mObserverMap")) {
            if (entry.getKey() instanceof AppOpenManagerTopOn
                    && ((AppOpenManagerTopOn) entry.getKey()).application != app) {
                stale.add((AppOpenManagerTopOn) entry.getKey());
            }
        }
        stale.forEach(registry::removeObserver);
        // With both counters at zero and pause and stop marked as sent, the owner counts no
        // started activity. The ON_STOP below moves the registry back under STARTED, so the next
        // activity start raises ON_START again.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
