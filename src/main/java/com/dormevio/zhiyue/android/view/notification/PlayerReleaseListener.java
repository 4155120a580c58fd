/*
 * Releases the MediaPlayer given at construction when playback completes; the player passed to the
 * callback is ignored in favor of that stored one.
 */
package com.dormevio.zhiyue.android.view.notification;

import android.media.MediaPlayer;

final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayer player;

    PlayerReleaseListener(MediaPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
    }
}
