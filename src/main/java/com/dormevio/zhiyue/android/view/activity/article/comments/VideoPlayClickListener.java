/*
 * Plays a comment's video when tapped by opening VideoPreviewActivity in looping mode with the
 * video's mp4 address.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoPlayClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    VideoPlayClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment comment) {
        this.outer = outer;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getVideo is used without a null check, so this listener should only be set on comments
        // that have a video.
        VideoPreviewActivity.startLooping(this.outer.outer.activity, this.comment.getVideo().getMp4(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
