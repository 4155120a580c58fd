/*
 * On any player error, starts a cache-clearing task with 0L and ErrorRetryTaskCallback as its
 * listener; the error code itself isn't examined.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.Jzvd;
import com.dormevio.zhiyue.android.utils.ClearCacheTask;

class VideoErrorListener implements Jzvd.OnErrorListener {
    final VideoDetailView detailView;

    VideoErrorListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onError(int errorCode) {
        new ClearCacheTask(new ErrorRetryTaskCallback(this), 0L).execute(new Void[0]);
    }
}
