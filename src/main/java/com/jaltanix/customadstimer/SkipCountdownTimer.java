/*
 * Counts down a skip delay on an ad dialog one second at a time and shows the remaining whole
 * seconds. When time runs out it hides the countdown text and shows a close button wired to a
 * DialogCloseClickListener that carries the dialog and callback.
 */
package com.jaltanix.customadstimer;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.DialogCloseClickListener;

public final class SkipCountdownTimer extends CountDownTimer {

    public final TextView countdownText;
    public final ImageView closeButton;
    public final Dialog dialog;
    public final UpdateCallback callback;

    public SkipCountdownTimer(
            long duration, TextView textView, ImageView imageView, Dialog dialog, UpdateCallback updateCallback) {
        super(duration, 1000);
        this.countdownText = textView;
        this.closeButton = imageView;
        this.dialog = dialog;
        this.callback = updateCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,600 ms shows 4. A last tick under one second, such as
        // 800 ms, gives 0 and is skipped, so the text stays at 1 until onFinish hides it.
        long seconds = millisUntilFinished / 1000;
        if (seconds > 0) {
            this.countdownText.setText(String.valueOf(seconds));
        }
    }

    @Override
    public void onFinish() {
        this.countdownText.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.VISIBLE);
        // The close button's word, laid over it, shows with it.
        this.dialog.findViewById(R.id.txtLinkOut).setVisibility(View.VISIBLE);
        this.closeButton.setOnClickListener(new DialogCloseClickListener(this.dialog, this.callback, 2));
    }
}
