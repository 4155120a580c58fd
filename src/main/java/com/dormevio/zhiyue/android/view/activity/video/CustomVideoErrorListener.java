/*
 * Handles a player error by starting a ClearCacheTask with no delay argument and a RetryCallback;
 * the error code is not used.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.utils.ClearCacheTask;

/**
 * 默认的视频错误处理器
 */
class CustomVideoErrorListener implements Jzvd.OnErrorListener {
    final CustomVideoView videoView;

    CustomVideoErrorListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onError(int errCode) {
        new ClearCacheTask(new RetryCallback(this), 0L).execute();
    }

}
