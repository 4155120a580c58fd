// Stand-in for the Qiniu PLDroidPlayer: the player's error (a negative code).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
