// Stand-in for the Qiniu PLDroidPlayer: a media controller and the player control it drives.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        void seekTo(long position);

        long getDuration();

        long getCurrentPosition();

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();
    }
}
