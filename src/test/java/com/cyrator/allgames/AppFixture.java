package com.cyrator.allgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import backend.BackendServer;

import config.ConfigComponent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import services.ServiceRegistry;

/** What the start command and the tests do before the app runs: providers, backend, seeded config. */
public final class AppFixture {
    private AppFixture() {
    }

    /** Robolectric creates no manifest providers; do it like the OS would. */
    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.setupContentProvider(cls, provider.authority);
        }
    }

    /** Seeds the ad prefs' app_data with our config pointed at the server, and the Remote Config values. */
    public static void seed(Application app, BackendServer server) throws Exception {
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("app_data", BackendServer.appDataJson(server.baseUrl())).commit();
        JSONObject json = new JSONObject(new String(Files.readAllBytes(
                BackendServer.defaultDataDir().resolve("remote_config.json")), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        remoteConfig().setRemoteValues(values);
    }

    public static config.RemoteSettings remoteConfig() {
        return ((ConfigComponent) ServiceRegistry.getInstance().getComponent(ConfigComponent.class)).get("firebase");
    }

    /** Runs the main looper for a while (background work posts back to it); returns the first activity started meanwhile. */
    public static Intent runFor(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent started = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (started == null) {
                started = shadowOf(app).getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        return started;
    }
}
