/*
 * Gesture listener that opens the ad model's redirect link in a custom page on a single tap.
 * Scrolls go straight to the default handling, and every mode behaves the same.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jaltanix.customadstimer.models.CustomAdModel;

import app.url.AdSdkHelper;

public final class RedirectGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int mode;
    public final Activity activity;
    public final CustomAdModel model;

    public RedirectGestureListener(Activity activity, CustomAdModel model, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (mode) {
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (mode) {
            default:
                // The page opens before the superclass result (false) is returned, so the tap is
                // still reported to the GestureDetector as unconsumed.
                AdSdkHelper.openCustomPage(this.activity, this.model.getRedirectLink());
                return super.onSingleTapUp(e);
        }
    }
}
