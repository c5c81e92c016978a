/*
 * Runs the launch screen: it installs a splash screen, binds an animation view and a text view,
 * then calls fetchRemoteConfig. Without network, fetchRemoteConfig falls back to loadAppData.
 * checkAppUpdate reads a stored JSON update record and either posts an update dialog task or
 * reports false to a LoadCallback. The flags hasPendingLoad, remoteConfigLoading and wasPaused,
 * together with AppDataUtils.updateLinkOpened, decide in onResume whether to recheck the update or
 * fetch config again when the screen comes back.
 */
package com.cyrator.allgames.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;

import callbacks.LoadCallback;
import callbacks.SystemUiListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.ConfigCallback;
import com.jaltanix.customadstimer.ShowUpdateDialogTask;

import config.ConfigComponent;
import config.RemoteSettings;


import fetch.RemoteConfigFetchListener;
import fetch.AppDataTask;

import handlers.FailureHandler;

import insets.InsetsController;
import insets.InsetsControllerApi21;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsTarget;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import layouts.ActivityLoadingBinding;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsUtils;

import realtime.ConfigRealtimeHandler;
import realtime.UpdateStream;

import refs.ActivityRef;

import services.ServiceRegistry;

import splash.ModernSplashScreen;

import splashcompat.LegacySplashScreen;

import views.ViewFinder;

public final class LoadingActivity extends AppCompatActivity {
    public static final int RESERVED = 0;
    public ActivityLoadingBinding binding;
    /**
     * Set by loadAppData; while it is true, onResume does not start another fetch.
     */
    public boolean hasPendingLoad;
    /**
     * Set on every pause and cleared only when onResume refetches, so a pause during pending work
     * stays recorded until a later resume finds nothing pending.
     */
    public boolean wasPaused;
    /**
     * Set just before fetchAndActivate; while it is true, onResume does not start another fetch.
     */
    public boolean remoteConfigLoading;
    // The real-time listener of the latest fetch; a refetch replaces it rather than adding one.
    public static ConfigCallback realtimeListener;

    /**
     * Static and given the activity explicitly. Both the online and offline paths report to the
     * same LoadCallback built for that activity.
     */
    public static final void loadAppData(LoadingActivity activity) {
        LoadCallback loadCallback = new LoadCallback(activity);
        // Cleared by the callback once the launch goes on.
        activity.hasPendingLoad = true;
        Handler mainHandler = AppDataUtils.mainHandler;
        // Offline, a log line is written and AppDataUtils.loadAppData receives the callback
        // instead of the background task.
        if (PrefsUtils.isNetworkAvailable(activity)) {
            AppDataUtils.runInBackground(new AppDataTask(activity, 24, loadCallback));
        } else {
            Logger.log("CustomAds", "App data not get From APP URL : No Internet Connection.");
            AppDataUtils.loadAppData(activity, loadCallback);
        }
    }

    /**
     * Reads the "update_app" JSON from prefs, which needs the keys version, update_message and
     * redirect_link. For example, version 9 passes 8 < 9, the dialog task is posted if the main
     * handler exists, and the method returns. Version 8 or lower, a null handler, a missing key or
     * unparseable JSON all end in onResult(false).
     */
    public final void checkAppUpdate() {
        LoadCallback loadCallback = new LoadCallback(this);
        Handler mainHandler = AppDataUtils.mainHandler;
        try {
            String updateJson = PrefsUtils.getString("update_app");
            JSONObject jSONObject = new JSONObject(updateJson);
            int version = jSONObject.getInt("version");
            String updateMessage = jSONObject.getString("update_message");
            String redirectLink = jSONObject.getString("redirect_link");
            // a newer version than this build is available
            if (8 < version) {
                Handler handler = AppDataUtils.mainHandler;
                if (handler != null) {
                    // The dialog task gets the callback, so in this case the result is reported
                    // from the task and not here.
                    handler.post(new ShowUpdateDialogTask(this, updateMessage, redirectLink, loadCallback));
                    return;
                }
            }
            loadCallback.onResult(false);
        } catch (JSONException unused) {
            loadCallback.onResult(false);
        }
    }

    /**
     * Online, this replaces the real-time listener, sets remoteConfigLoading and starts
     * fetchAndActivate, with success and failure listeners running on the main thread. Offline, it
     * goes straight to loadAppData. Both listeners receive the ActivityRef instead of the
     * activity.
     */
    public final void fetchRemoteConfig() {
        ActivityRef activityRef = new ActivityRef((Object) this);
        Handler mainHandler = AppDataUtils.mainHandler;
        if (PrefsUtils.isNetworkAvailable(this)) {
            RemoteSettings remoteSettings = ((ConfigComponent) ServiceRegistry.getInstance().getComponent(ConfigComponent.class)).get("firebase");
            ConfigCallback configCallback = new ConfigCallback(remoteSettings, 0);
            ConfigRealtimeHandler realtimeHandler = remoteSettings.realtimeHandler;
            // register the update listener and start listening while listeners exist
            synchronized (realtimeHandler) {
                ((LinkedHashSet) realtimeHandler.listeners).remove(realtimeListener);
                // On the first call realtimeListener is null, and removing null from the set
                // changes nothing.
                realtimeListener = configCallback;
                ((LinkedHashSet) realtimeHandler.listeners).add(configCallback);
                // Re-entering a monitor the thread already holds does not block in Java. The set
                // is non-empty here because a callback was just added.
                synchronized (realtimeHandler) {
                    if (!((LinkedHashSet) realtimeHandler.listeners).isEmpty()) {
                        ((UpdateStream) realtimeHandler.updateStream).startListening(0L);
                    }
                }
            }
            // Cleared by the success or failure handler.
            this.remoteConfigLoading = true;
            // Listeners are attached after the task is created; a Task also runs listeners added
            // after it completes, so a fast result is still delivered.
            Task fetchTask = remoteSettings.fetchAndActivate();
            RemoteConfigFetchListener resultHandler = new RemoteConfigFetchListener(remoteSettings, activityRef);
            Executor taskExecutor = TaskExecutors.MAIN_THREAD;
            fetchTask.addOnSuccessListener(taskExecutor, resultHandler);
            fetchTask.addOnFailureListener(taskExecutor, new FailureHandler(activityRef, 24));
        } else {
            loadAppData(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (Build.VERSION.SDK_INT >= 31 ? new ModernSplashScreen(this) : new LegacySplashScreen(this)).install();
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        int missingId = 2131362511;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.childViewById(2131362511, inflate);
        if (lottieAnimationView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = 2131362847;
            TextView textView = (TextView) ViewFinder.childViewById(2131362847, inflate);
            if (textView != null) {
                missingId = 2131362861;
                // This text view must exist but is not stored in the binding.
                if (((TextView) ViewFinder.childViewById(2131362861, inflate)) != null) {
                    this.binding = new ActivityLoadingBinding(constraintLayout, lottieAnimationView, textView, 21);
                    setContentView(constraintLayout);
                    EdgeToEdge.enable(this);
                    getWindow().addFlags(512);
                    // The first fetch starts here, after the content view is set; later fetches
                    // come only from onResume.
                    fetchRemoteConfig();
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.wasPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Up to API 29 the decor view's system UI visibility is set and a SystemUiListener is
        // attached to it. Newer versions use WindowCompat and an insets controller instead.
        if (Build.VERSION.SDK_INT <= 29) {
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            decorView.setSystemUiVisibility(4102);
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(1, decorView));
        } else {
            // Lets the content draw behind the system bars before the controller hides them.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            ActivityLoadingBinding activityLoadingBinding = this.binding;
            if (activityLoadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            InsetsTarget insetsTarget = new InsetsTarget((ConstraintLayout) activityLoadingBinding.rootLayout);
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsController insetsController;
            if (sdkInt >= 30) {
                InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), insetsTarget);
                insetsController = controllerApi30;
                controllerApi30.window = window;
            } else if (sdkInt >= 26) {
                insetsController = new InsetsControllerApi26(window, insetsTarget);
            } else {
                insetsController = new InsetsControllerApi21(window, insetsTarget);
            }
            // The bars are hidden, and a swipe brings them back only for a short time.
            insetsController.hideSystemBars();
            insetsController.showTransientBarsBySwipe();
        }
        // A returned-from update link comes first. The flag is cleared before the check, so one
        // return triggers only one recheck.
        if (AppDataUtils.updateLinkOpened) {
            AppDataUtils.updateLinkOpened = false;
            checkAppUpdate();
        } else if (this.wasPaused && !this.remoteConfigLoading && !this.hasPendingLoad) {
            this.wasPaused = false;
            fetchRemoteConfig();
        }
    }
}
