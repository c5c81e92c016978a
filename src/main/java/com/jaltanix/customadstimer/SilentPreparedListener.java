/*
 * A media prepared listener that ignores the event and changes nothing about playback.
 */
package com.jaltanix.customadstimer;

import android.media.MediaPlayer;

public final class SilentPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
