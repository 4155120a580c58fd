// Stand-in for the Qiniu PLDroidShortVideo SDK: the result of saving a video (progress, success with its path, failure code, cancel).
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
