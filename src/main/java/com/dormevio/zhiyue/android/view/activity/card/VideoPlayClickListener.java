/*
 * Plays an article's video from a list row. A tap records the prepared view stamp, then opens the
 * video preview screen with the video URL using the holder's context.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoPlayClickListener implements View.OnClickListener {
    VideoPlayClickListener(ForumItemHolder outter, ArticleViewTask.ViewStamp clipStat,
                           String videoUrl) {
        this.holder = outter;
        this.clipStat = clipStat;
        this.videoUrl = videoUrl;
    }

    final ForumItemHolder holder;
    /**
     * ForumItemHolder builds it with page type MY_LIKE and detail "video", so each tap queues one
     * video view.
     */
    final ArticleViewTask.ViewStamp clipStat;
    final String videoUrl;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        //统计播放
        StatisticalUtil.runArticleViewTask(clipStat);
        //跳转
        VideoPreviewActivity.start(holder.context, videoUrl);
        NBSActionInstrumentation.onClickEventExit();
    }
}
