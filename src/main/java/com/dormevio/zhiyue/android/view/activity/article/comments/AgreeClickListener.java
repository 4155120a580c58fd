/*
 * Handles a tap on a comment's like button. The current selected state of the icon decides whether
 * the tap likes or cancels. It logs an analytics event through event beans shared on the adapter,
 * then sends the like request and hands the result to the adapter's LikeResultCallback. The button
 * is disabled and made unclickable before the request so a second tap can't send a duplicate, and
 * nothing in this class enables it again.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeClickListener implements View.OnClickListener {
    /**
     * The row's view holder. Its outer field reaches the adapter, which owns the shared event
     * beans, areaId and LikeResultCallback.
     */
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    AgreeClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment articleComment) {
        this.outer = outer;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 0 means like and 1 means cancel an existing like. The same value goes to both
        // loadTypedPage and LikeResultCallback.
        int usecancel = 0;
        final LinearLayout likeButton = this.outer.likeButton;
        likeButton.setEnabled(false);
        this.outer.likeButton.setClickable(false);
        // A selected icon means the comment is already liked, so this tap cancels and logs action
        // "2". Otherwise the tap likes and logs action "1".
        if (this.outer.likeIcon.isSelected()) {
            usecancel = 1;
            // cleanData runs first on the shared adapter beans, which CommentMenuItemListener also
            // fills, before this tap's values are set.
            this.outer.outer.cleanData();
            this.outer.outer.eiDataBean.setAction("2");
            this.outer.outer.eiDataBean.setComId(this.comment.getId());
            this.outer.outer.eventInfoBean.setD(this.outer.outer.eiDataBean);
            this.outer.outer.eiSTBean.setAgree("7");
            this.outer.outer.eventInfoBean.setSt(this.outer.outer.eiSTBean);
            Gson gson = new Gson();
            // gson is always a Gson here, so the instanceof test is false and
            // NBSGsonInstrumentation.toJson serializes eventInfoBean.
            new EventReporter().logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(this.outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, this.outer.outer.eventInfoBean));
        } else {
            this.outer.outer.cleanData();
            this.outer.outer.eiDataBean.setAction("1");
            this.outer.outer.eiDataBean.setComId(this.comment.getId());
            this.outer.outer.eventInfoBean.setD(this.outer.outer.eiDataBean);
            this.outer.outer.eiSTBean.setAgree("7");
            this.outer.outer.eventInfoBean.setSt(this.outer.outer.eiSTBean);
            Gson gson = new Gson();
            new EventReporter().logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(this.outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, this.outer.outer.eventInfoBean));
        }
        // For example, tapping an already liked comment sends usecancel 1 with its id and areaId.
        // The callback gets the button, count text and avatar layout of this row.
        new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel()).loadTypedPage(this.comment.getId(), usecancel, this.outer.outer.areaId, this.outer.outer.new LikeResultCallback(this.comment, this.outer.likeButton, this.outer.likeCountText, this.outer.avatarLayout, usecancel));
        NBSActionInstrumentation.onClickEventExit();
    }
}
