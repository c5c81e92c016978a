package api;

import android.app.Activity;

import com.jaltanix.customadstimer.AppDataUtils;

import callbacks.LoadCallback;

/**
 * Carries the launch state (screen, continuation, app data JSON) through the custom-ad list fetch.
 * Run on the main thread, it starts that fetch; AppDataUtils.deliverResult then builds the final
 * AdConfigTask from these fields.
 */
public final class CustomAdsFlowTask implements Runnable {
    public final Object activity;
    public final Object callback;
    public final Object message;

    /** mode: 9 is the only kind. */
    public CustomAdsFlowTask(Activity activity, LoadCallback callback, String message, int mode) {
        this.activity = activity;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        AppDataUtils.startAdFlow((Activity) activity, this);
    }
}
