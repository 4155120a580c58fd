// Stand-in for the Qiniu PLDroidShortVideo SDK: the editor's playback completion.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
