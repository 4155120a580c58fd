package com.wellatro.adsdk.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the player commands on the video thread: 1 pause, 2 play, 3 reset, 4 release, 5 load (url
 * under "videoUrl"), 6 resume. The VideoUIHandler event that a command returns goes to the UI
 * handler with the same stream id; ON_VIDEO_IGNORE goes nowhere.
 */
public class VideoEventHandler extends Handler {
    private final VideoHandlerManager mVideoHandlerManager;

    VideoEventHandler(Looper looper, VideoHandlerManager manager) {
        super(looper);
        mVideoHandlerManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        int result;
        switch (msg.what) {
            case 1:
                result = mVideoHandlerManager.doVideoPause();
                break;
            case 2:
                result = mVideoHandlerManager.doVideoPlay();
                break;
            case 3:
                result = mVideoHandlerManager.doVideoReset();
                break;
            case 4:
                result = mVideoHandlerManager.doVideoRelease();
                break;
            case 5:
                result = mVideoHandlerManager.doVideoLoad(msg.getData().getString("videoUrl"));
                break;
            case 6:
                result = mVideoHandlerManager.doVideoResume();
                break;
            default:
                return;
        }
        if (result == VideoUIHandler.ON_VIDEO_IGNORE) {
            return;
        }
        Message message = new Message();
        message.what = result;
        message.arg1 = msg.arg1;
        message.obj = msg.obj;
        mVideoHandlerManager.sendVideoViewMessage(message);
    }
}
