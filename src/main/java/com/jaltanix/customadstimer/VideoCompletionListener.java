/*
 * When a video finishes, replaces the player with still images: the poster and end images become
 * visible, and the video view and its controls layout are hidden.
 */
package com.jaltanix.customadstimer;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ImageView endImageView;
    public final VideoView videoView;
    public final LinearLayout controlsLayout;
    public final ImageView posterView;

    public VideoCompletionListener(ImageView posterView, ImageView endImageView, VideoView videoView, LinearLayout controlsLayout) {
        this.posterView = posterView;
        this.endImageView = endImageView;
        this.videoView = videoView;
        this.controlsLayout = controlsLayout;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        posterView.setVisibility(View.VISIBLE);
        endImageView.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the video and the controls give up their space to the
        // images.
        videoView.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
    }
}
