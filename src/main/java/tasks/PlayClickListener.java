package tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.jaltanix.customadstimer.CustomAds;

/**
 * The big play button of a house video ad, shown when the video ended or was paused by a tap:
 * hides the button and the poster and plays the video again. The progress bar shows until the
 * video is prepared again (VideoPreparedListener hides it and brings back the controls).
 */
public final class PlayClickListener implements View.OnClickListener {
    public final ImageView playButton;
    public final ImageView posterImage;
    public final VideoView videoView;
    public final ProgressBar progressBar;
    public final int mode;

    public PlayClickListener(ImageView playButton, ImageView posterImage, VideoView videoView, ProgressBar progressBar, int mode) {
        this.playButton = playButton;
        this.posterImage = posterImage;
        this.videoView = videoView;
        this.progressBar = progressBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        playButton.setVisibility(View.GONE);
        posterImage.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        videoView.start();
        CustomAds.videoPlaying = true;
    }
}
