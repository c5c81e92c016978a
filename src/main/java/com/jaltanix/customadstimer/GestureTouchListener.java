/*
 * Routes touch events by mode: modes 0 to 2 pass each event to a GestureDetector and return its
 * result, while other modes feed finger-up events to a TapHandler and never consume the event.
 */
package com.jaltanix.customadstimer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gestures.TapHandler;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object gestureSource;

    public GestureTouchListener(Object gestureSource, int mode) {
        this.mode = mode;
        this.gestureSource = gestureSource;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                return ((GestureDetector) gestureSource).onTouchEvent(event);
            case 1:
                return ((GestureDetector) gestureSource).onTouchEvent(event);
            case 2:
                return ((GestureDetector) gestureSource).onTouchEvent(event);
            default:
                TapHandler tapHandler = (TapHandler) gestureSource;
                tapHandler.getClass();
                // Action 1 is MotionEvent.ACTION_UP, so only lifted touches count as taps.
                if (event.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - tapHandler.lastTapTime;
                    // If more than 300 ms passed since the last tap, or the clock went backwards,
                    // tappedRecently is cleared before onTap runs; taps 200 ms apart, for example,
                    // keep it true.
                    if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                        tapHandler.tappedRecently = false;
                    }
                    tapHandler.onTap();
                    tapHandler.tappedRecently = true;
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
