/*
 * A Runnable that builds and shows a full-screen, non-cancelable message dialog on the given
 * activity, with a close button and a clickable image that carries a url. It reports through the
 * callback whether the dialog was built. Dialog calls must run on the UI thread, so the caller has
 * to post this task there, for example through runOnActivity.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rating.ActionClickListener;
import listeners.DismissClickListener;
import callbacks.LoadCallback;

public final class ShowUpdateDialogTask implements Runnable {
    public final Activity activity;
    public final String message;
    public final int layoutId;
    public final String url;
    public final LoadCallback callback;

    public ShowUpdateDialogTask(Activity activity, String message, String url, LoadCallback resultCallback) {
        this.activity = activity;
        this.message = message;
        this.layoutId = R.layout.dialog_ad_message;
        this.url = url;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        Handler mainHandler = AppDataUtils.mainHandler;
        // Check if the activity is valid
        if (activity != null && !activity.isFinishing()) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(layoutId);
            // The window fills the screen, hides the system bars in sticky immersive mode, and
            // uses a transparent background so that only the layout draws.
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            // Not cancelable, so back presses and outside touches do nothing; only the close
            // button or the image listener can end the dialog.
            dialog.setCancelable(false);

            TextView textView = dialog.findViewById(R.id.tvMessage);
            textView.setText(this.message);

            ImageView btnClose = dialog.findViewById(R.id.ivCancel);
            btnClose.setOnClickListener(new DismissClickListener(dialog, activity, 3));

            // True is reported once the dialog is built, before the image listener is attached and
            // before show() runs.
            if (callback != null) callback.onResult(true);

            View ivAdImage = dialog.findViewById(R.id.ivAdImage);
            // The url travels with the click listener, so a tap on the image is what acts on it.
            ActionClickListener clickListener = new ActionClickListener(dialog, url, activity, 2);
            ivAdImage.setOnClickListener(clickListener);

            dialog.show();
        } else {
            if (callback != null) callback.onResult(false);
        }
    }
}
