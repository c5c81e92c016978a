/*
 * Runs when the player is ready: it hides the loading bar, shows the player container, switches
 * the play icon to the pause drawable, and stores the MediaPlayer in a static field so code
 * outside this listener can reach it.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import prefs.PrefsUtils;

/**
 * Updates the player controls once the video is prepared, and sets the volume according to
 * CustomAds.videoMuted.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Activity activity;
    public final ImageView muteIcon;
    public final ImageView playIcon;
    public final LinearLayout playerContainer;
    public final ProgressBar loadingBar;

    public VideoPreparedListener(ProgressBar loadingBar, LinearLayout playerContainer, ImageView playIcon, Activity activity, ImageView muteIcon) {
        this.loadingBar = loadingBar;
        this.playerContainer = playerContainer;
        this.playIcon = playIcon;
        this.activity = activity;
        this.muteIcon = muteIcon;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        loadingBar.setVisibility(View.GONE);

        // Stored before the volume is set below, which goes through this static field rather than
        // the local mp; a later prepare replaces it.
        CustomAds.mediaPlayer = mp;

        playerContainer.setVisibility(View.VISIBLE);

        Drawable pauseDrawable = PrefsUtils.getDrawable(activity, R.drawable.ic_pause);
        playIcon.setImageDrawable(pauseDrawable);

        // Volume 0,0 mutes both channels and 1,1 restores full left and right volume; the mute
        // icon follows the flag, so when videoMuted is true the icon is ic_mute.
        if (CustomAds.videoMuted) {
            CustomAds.mediaPlayer.setVolume(0, 0);
            Drawable drawable = PrefsUtils.getDrawable(activity, R.drawable.ic_mute);
            muteIcon.setImageDrawable(drawable);
        } else {
            CustomAds.mediaPlayer.setVolume(1, 1);
            Drawable drawable = PrefsUtils.getDrawable(activity, R.drawable.ic_unmute);
            muteIcon.setImageDrawable(drawable);
        }
    }
}
