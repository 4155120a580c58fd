/*
 * Opens VideoPreviewActivity through startLooping with the comment's mp4 URL, using the holder's
 * adapter activity as context.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 视频预览
 */
@NBSInstrumented
class VideoPreviewClickListener implements View.OnClickListener {
    final CommentAdapter.CommentContentHolder audioHolder;
    final ArticleComment comment;

    VideoPreviewClickListener(CommentAdapter.CommentContentHolder audioHolder, ArticleComment comment) {
        this.audioHolder = audioHolder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getVideo() is read on each click, so the comment must carry a video or this line throws
        // a NullPointerException.
        VideoPreviewActivity.startLooping(audioHolder.adapter.activity, comment.getVideo().getMp4(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
