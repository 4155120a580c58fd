/*
 * Click handler for the video view. It marks the video as played, which VideoEventListener later
 * reports as "artificial" instead of "auto". When an article stamp exists, it records "video" as
 * the stamp's detail and runs the statistics task.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 视频点击监听器
 */
@NBSInstrumented
class VideoClickListener implements View.OnClickListener {
    final CustomVideoView videoView;

    VideoClickListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the body so the instrumentation brackets the whole
        // click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        videoView.played = true;
        if (null != videoView.articleStamp) {
            videoView.articleStamp.detail = "video";
            StatisticalUtil.runArticleViewTask(videoView.articleStamp);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
