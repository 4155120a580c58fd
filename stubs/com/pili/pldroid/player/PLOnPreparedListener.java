// Stand-in for the Qiniu PLDroidPlayer: the player's ready event.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
