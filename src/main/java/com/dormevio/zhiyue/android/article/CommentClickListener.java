/*
 * Handles a tap on the new-comment control of an article row. When the article already has
 * comments, it opens the comment list. Otherwise it builds a comment request and hands it to the
 * input bar of the hosting activity, or opens the article when the host is none of the three
 * activities with an input bar. The article and feed item are read from the holder at the moment
 * of the tap.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;
    final Context context;

    CommentClickListener(ArticleItemHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        new EventReporter().logSubjectFeedDefault(EventReporter.FollowActions.COMMENT);
        if (owner.article.getStat().getComments() != 0) {
            owner.openArticleComments(context, owner.article, true);
            // Exit is recorded before the early return so that each enter call has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String hint = context.getString(R.string.hint_reply_owner);

        // The request is marked as the user's own article when the creator's id matches the
        // logged-in user; an article without a creator counts as not own.
        boolean me = owner.article.getCreator() != null
                && ZhiyueModelHolder.zhiyueModel.isMe(owner.article.getCreator().getUserId());
        InputBarController.CommentRequest request = InputBarController.CommentRequest.create(
                hint, owner.article.getId(),
                owner.article.getItemId(), "0", me);

        // The area id defaults to "0" and is replaced by the feed item's area id when the item has
        // an area description.
        String areaId = "0";

        if (owner.feedItem != null && owner.feedItem.getAreaDesc() != null) {
            areaId = owner.feedItem.getAreaDesc().getAreaId();
        }

        // The three host activities are treated the same way: the area id is set on their input
        // bar before the request.
        if (context instanceof FixNavActivity) {
            InputBarController inputBar = ((FixNavActivity) context).getInputBar();
            inputBar.setAreaId(areaId);
            inputBar.setCommentRequest(request);
        } else if (context instanceof TopicMainActivity) { // 话题文章跳转评论入口
            InputBarController inputBar = ((TopicMainActivity) context).getInputBar();
            inputBar.setAreaId(areaId);
            inputBar.setCommentRequest(request);
        } else if (context instanceof TopicListActivity) {
            InputBarController inputBar = ((TopicListActivity) context).getInputBar();
            inputBar.setAreaId(areaId);
            inputBar.setCommentRequest(request);
        } else {
            // Any other host opens the article itself instead.
            owner.openArticle(context, owner.article, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
