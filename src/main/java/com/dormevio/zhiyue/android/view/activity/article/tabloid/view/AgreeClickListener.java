/*
 * Handles a tap on a hot comment's agree layout. It locks the tapped row's like controls, then
 * sends a like-toggle request whose LikeCallback applies the result to those same views. The views
 * come from the adapter's currentHolder. The wrapping listener in HotCommentAdapter.getView points
 * currentHolder at the tapped row before calling onClick, so this listener relies on being run
 * through that wrapper.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeClickListener implements View.OnClickListener {
    final CommentBvo comment;
    final HotCommentAdapter adapter;
    AgreeClickListener(HotCommentAdapter adapter, CommentBvo comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Disabling the count, layout and icon blocks a second request until
        // LikeCallback.updateLikeState enables them again, whatever the result.
        adapter.currentHolder.agreeCountView.setEnabled(false);
        adapter.currentHolder.agreeCountView.setClickable(false);
        adapter.currentHolder.agreeUsersLayout.setEnabled(false);
        adapter.currentHolder.agreeUsersLayout.setClickable(false);
        adapter.currentHolder.agreeIcon.setEnabled(false);
        adapter.currentHolder.agreeIcon.setClickable(false);
        // Sends the current state: liked 1 gives likeType 1, and any other value gives 0. On
        // success the callback flips the state.
        int likeType = comment.getLiked() == 1 ? 1 : 0;
        // The row's views are handed to LikeCallback now, so the reply updates this row even if
        // currentHolder later moves to another row.
        new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel()).loadIntPage(comment.getId(), likeType, adapter.new LikeCallback(comment, adapter.currentHolder.agreeCountView, adapter.currentHolder.agreeUsersLayout, adapter.currentHolder.agreeIcon, adapter.currentHolder.progressBar));
        NBSActionInstrumentation.onClickEventExit();
    }
}
