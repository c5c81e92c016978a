/*
 * Application entry point that on process start disables the runtime flag, publishes itself as a
 * static instance, stores the app's private shared preferences for SharedPreferencesUtils, and
 * starts AppDataUtils with a single route to LoadingActivity.
 */
package com.cyrator.allgames.utils;

import listeners.MainThreadExecutor;

import routes.ActivityRoute;

import prefs.SharedPreferencesUtils;

import flags.RuntimeFlags;

import android.app.Application;

import com.cyrator.allgames.activity.LoadingActivity;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.ArrayList;

public final class MyApplication extends Application {
    /**
     * Assigned only in onCreate, so it is null before the application object is created.
     */
    public static MyApplication instance;

    public static final MainThreadExecutor executor = new MainThreadExecutor(2);

    @Override
    public final void onCreate() {
        super.onCreate();
        RuntimeFlags.enabled = false;

        instance = this;
        // The preferences file is named after the package and opened in private mode.
        SharedPreferencesUtils.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(ActivityRoute.forActivity(LoadingActivity.class).build());
        AppDataUtils.initialize(this, getPackageName(), arrayList);
    }

}
