/*
 * Trim callbacks: start, a changed start and end time, close, and the save result.
 */
package com.wellatro.yac.ftvideoclip.videoedit.listener;

public interface OnTrimBottomOperateListener {

    void onTrimStart();

    void onVideoRangeChanged(long startTime, long endTime);

    void onTrimClose();

    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);
}
