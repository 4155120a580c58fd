/*
 * When playback ends, seeks the editor's video back to the left trim position, cast from long to
 * int for seekTo.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoEditActivity activity;

    PlaybackCompletionListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.mVideoView.seekTo((int) activity.leftProgress);
    }
}
