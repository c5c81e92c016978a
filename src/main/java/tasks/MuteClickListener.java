package tasks;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.jaltanix.customadstimer.CustomAds;
import com.jaltanix.customadstimer.R;

import prefs.PrefsUtils;

/**
 * The sound button of a house video ad: mutes or unmutes the playing video. CustomAds.videoMuted is
 * the muted state, which VideoPreparedListener applies again when the video is prepared.
 */
public final class MuteClickListener implements View.OnClickListener {
    public final ImageView soundIcon;
    public final Activity activity;
    public final int mode;

    public MuteClickListener(ImageView soundIcon, Activity activity, int mode) {
        this.soundIcon = soundIcon;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        CustomAds.videoMuted = !CustomAds.videoMuted;
        if (CustomAds.videoMuted) {
            CustomAds.mediaPlayer.setVolume(0, 0);
            soundIcon.setImageDrawable(PrefsUtils.getDrawable(activity, R.drawable.ic_mute));
        } else {
            CustomAds.mediaPlayer.setVolume(1, 1);
            soundIcon.setImageDrawable(PrefsUtils.getDrawable(activity, R.drawable.ic_unmute));
        }
    }
}
