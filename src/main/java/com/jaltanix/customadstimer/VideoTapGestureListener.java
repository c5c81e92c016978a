/*
 * Handles a single tap on a custom video ad. It stops playback, puts back the placeholder image
 * and overlays, hides the video and its controls, and then opens the ad model's redirect link.
 * Scrolls get default handling.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.jaltanix.customadstimer.models.CustomAdModel;

import app.url.AdSdkHelper;
import prefs.PrefsUtils;

public final class VideoTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoView videoView;
    public final ImageView imageView;
    public final Activity activity;
    public final ImageView imageOverlay;
    public final ImageView playOverlay;
    public final LinearLayout controlsLayout;
    public final CustomAdModel model;

    public VideoTapGestureListener(
            VideoView videoView, ImageView imageView, Activity activity, ImageView imageOverlay, ImageView playOverlay,
            LinearLayout controlsLayout, CustomAdModel model) {
        this.videoView = videoView;
        this.imageView = imageView;
        this.activity = activity;
        this.imageOverlay = imageOverlay;
        this.playOverlay = playOverlay;
        this.controlsLayout = controlsLayout;
        this.model = model;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The shared flag is cleared together with the pause, so the static state matches the
        // stopped video.
        CustomAds.videoPlaying = false;
        this.videoView.pause();
        this.imageView.setImageDrawable(PrefsUtils.getDrawable(this.activity, R.drawable.bg_with_border));
        this.imageOverlay.setVisibility(View.VISIBLE);
        this.playOverlay.setVisibility(View.VISIBLE);
        // Hiding the VideoView and its controls while the overlays show leaves the ad displaying
        // its image and overlays, not a paused video frame.
        this.videoView.setVisibility(View.GONE);
        this.controlsLayout.setVisibility(View.GONE);
        AdSdkHelper.openCustomPage(this.activity, this.model.getRedirectLink());
        // As in RedirectGestureListener, the superclass result is returned, so the tap is not
        // reported as consumed.
        return super.onSingleTapUp(e);
    }
}
