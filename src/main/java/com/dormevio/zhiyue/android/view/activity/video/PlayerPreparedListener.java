/*
 * Once the player is prepared, installs a seek-complete listener on it, so playback resumes after
 * each seek unless the editor is still seeking.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoEditActivity activity;

    PlayerPreparedListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnSeekCompleteListener(new SeekCompleteListener(this));
    }
}
