package com.cyrator.allgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.BackendServer;

import cache.GameCache;

import com.cyrator.allgames.activity.MainActivity;
import com.jaltanix.customadstimer.AdConfigTask;
import com.jaltanix.customadstimer.CustomAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.ApiClient;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowNetworkInfo;

import prefs.SharedPreferencesUtils;

/** The state the launch leaves for home and the screens after it (for the tests of home's screens). */
public final class HomeFixture {
    private HomeFixture() {
    }

    /** Providers, app_data seeded and stored as AdConfigTask does, the app prefs it writes; shared statics cleared. */
    public static void launched(Application app, BackendServer server) throws Exception {
        AppFixture.startProviders(app);
        AppFixture.seed(app, server);
        String appData = BackendServer.appDataJson(server.baseUrl());
        new AdConfigTask(appData, null, null).run();
        JSONObject json = new JSONObject(appData);
        SharedPreferencesUtils.preferences.edit().putString("app_domain", json.getString("app_domain"))
                .putString("privacy_policy", json.getString("privacy_policy"))
                .putString("terms_and_conditions", json.getString("terms_and_conditions"))
                .putBoolean("is_lock_games", json.getBoolean("is_lock_games")).commit();
        GameCache.banners.clear();
        GameCache.categories.clear();
        GameCache.games.clear();
        ApiClient.instance = null;
        CustomAds.interstitialAd = null;
        CustomAds.adSession = null;
        CustomAds.interstitialTimerIdle = true;
        CustomAds.interstitialLoadAllowed = true;
        CustomAds.interstitialNetworkIndex = 1;
        CustomAds.intervalDisabled = false;
        online(app, true);
    }

    /** Runs the main looper until done holds (the lists come from background requests), at most 15 s. */
    public static void until(Application app, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            AppFixture.runFor(app, 100);
        }
    }

    /** Until home has drawn its three lists. */
    public static void drawn(Application app, MainActivity home) throws InterruptedException {
        until(app, () -> home.mBinding.trendingRecycler.getAdapter() != null && home.mBinding.categoryRecycler.getAdapter() != null
                && home.mBinding.bannerPager.getAdapter() != null);
    }

    public static void online(Application app, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The list requests (api/...) the server got so far, sorted (they run in parallel). */
    public static List<String> apiRequests(BackendServer server) {
        List<String> api = new ArrayList<>();
        for (String path : server.requests()) {
            if (path.contains("api/")) {
                api.add(path);
            }
        }
        Collections.sort(api);
        return api;
    }
}
