/*
 * Watches connectivity broadcasts for one BaseActivity and shows a non-cancelable no-internet
 * dialog built in code. start registers the receiver and makes this monitor the current one; stop
 * unregisters it and dismisses the dialog, so the two are called as a pair. Online state is read
 * through PrefsUtils.isNetworkAvailable on the application instance.
 */
package network;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.DispatchRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cyrator.allgames.R;
import com.cyrator.allgames.activity.BaseActivity;
import com.cyrator.allgames.utils.MyApplication;

import prefs.PrefsUtils;

/**
 * Connectivity monitor of one screen (BaseActivity) and its no-internet dialog. While the screen
 * is in front (current = this monitor) a lost connection shows the dialog; when the connection is
 * back, or on Retry, DispatchRunnable (task 0) checks it: online, it closes the dialog and calls
 * onNetworkRestored(), the screen's network-restored hook; still offline, Retry is offered again.
 */
public final class NetworkMonitor {
    /** Monitor of the screen in front. */
    public static NetworkMonitor current;

    /**
     * The screen that registers the receiver and whose loadAllContent runs when the network is
     * back.
     */
    public final BaseActivity activity;
    /** The no-internet dialog, built on first need. */
    public Dialog dialog;
    public LottieAnimationView checkingView;
    public TextView retryView;
    /**
     * Guards stop so the receiver is unregistered only once; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    public boolean registered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity change rechecks the state instead of reading the intent: offline
            // shows or keeps the dialog, and online acts only while the dialog is up.
            if (!isOnline()) {
                show();
            } else if (dialog != null && dialog.isShowing()) {
                // The check runs at once, without the one-second delay that Retry uses.
                new DispatchRunnable(NetworkMonitor.this, activity, checkingView, retryView, 0).run();
            }
        }
    };

    public NetworkMonitor(BaseActivity activity) {
        this.activity = activity;
    }

    /** Whether the device is online. */
    public static boolean isOnline() {
        return PrefsUtils.isNetworkAvailable(MyApplication.instance);
    }

    public final void start() {
        // Set before registering, so the most recently started monitor is the current one.
        current = this;
        this.activity.registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        this.registered = true;
        // The explicit check covers a screen that starts while already offline, before any
        // broadcast arrives.
        if (!isOnline()) {
            show();
        }
    }

    public final void stop() {
        if (this.registered) {
            this.activity.unregisterReceiver(this.receiver);
            this.registered = false;
        }
        // The dialog object is kept, so the next show reuses it instead of building it again.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /** The network is back: the screen reloads what it could not load. */
    public final void onNetworkRestored() {
        this.activity.loadAllContent();
    }

    public final void show() {
        // No dialog is attached to a screen that is finishing.
        if (this.activity.isFinishing()) {
            return;
        }
        // Built once, on first need: title, message, a looping loading animation of 120x120 px and
        // a Retry label, in that order.
        if (this.dialog == null) {
            LinearLayout content = new LinearLayout(this.activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(48, 48, 48, 48);
            TextView title = new TextView(this.activity);
            title.setText(R.string.no_internet_title);
            title.setGravity(Gravity.CENTER);
            content.addView(title);
            TextView message = new TextView(this.activity);
            message.setText(R.string.no_internet_message);
            message.setGravity(Gravity.CENTER);
            content.addView(message);
            this.checkingView = new LottieAnimationView(this.activity);
            this.checkingView.setAnimation(R.raw.loading);
            this.checkingView.setRepeatCount(LottieDrawable.INFINITE);
            content.addView(this.checkingView, new LinearLayout.LayoutParams(120, 120));
            this.retryView = new TextView(this.activity);
            this.retryView.setText(R.string.retry);
            this.retryView.setGravity(Gravity.CENTER);
            this.retryView.setPadding(24, 24, 24, 24);
            // Retry swaps the label for the animation, then checks again after 1000 ms through
            // DispatchRunnable task 0.
            this.retryView.setOnClickListener(view -> {
                this.checkingView.setVisibility(View.VISIBLE);
                this.checkingView.playAnimation();
                this.retryView.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DispatchRunnable(this, this.activity, this.checkingView, this.retryView, 0), 1000L);
            });
            content.addView(this.retryView);
            this.dialog = new Dialog(this.activity);
            this.dialog.setContentView(content);
            // Back and outside taps cannot close it, so it stays until the code dismisses it.
            this.dialog.setCancelable(false);
        }
        // Each new show resets to the Retry state, since an earlier check may have left the
        // animation showing.
        if (!this.dialog.isShowing()) {
            this.checkingView.setVisibility(View.GONE);
            this.retryView.setVisibility(View.VISIBLE);
            this.dialog.show();
        }
    }
}
