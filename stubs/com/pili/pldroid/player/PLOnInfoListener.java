// Stand-in for the Qiniu PLDroidPlayer: player info events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
