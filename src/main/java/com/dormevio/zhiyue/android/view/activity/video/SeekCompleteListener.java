/*
 * After each seek completes, restarts editor playback unless a drag or scroll is still seeking;
 * the flag is read through the prepared listener's activity.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final PlayerPreparedListener outer;

    SeekCompleteListener(PlayerPreparedListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (!outer.activity.isSeeking) {
            outer.activity.videoStart();
        }
    }
}
