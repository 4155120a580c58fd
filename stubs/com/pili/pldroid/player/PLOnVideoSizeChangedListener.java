// Stand-in for the Qiniu PLDroidPlayer: the video size event.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
