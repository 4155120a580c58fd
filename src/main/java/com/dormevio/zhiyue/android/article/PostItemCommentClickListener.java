/*
 * Handles a tap on a post's comment bar. It logs a comment event. If the post already has
 * comments, it opens the comment list. Otherwise it prepares a reply to the author in the host
 * activity's input bar, or opens the article when the host has no input bar.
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
class PostItemCommentClickListener implements View.OnClickListener {

    final PostItemHolder holder;
    final Context context;

    PostItemCommentClickListener(PostItemHolder arg0, Context context) {
        this.holder = arg0;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        new EventReporter().logSubjectFeedDefault(EventReporter.FollowActions.COMMENT);
        // Requires the article and its stat to be non-null. Any non-zero comment count opens the
        // existing comments instead of starting a new reply.
        if (holder.article.getStat().getComments() != 0) {
            holder.openArticleComments(context, holder.article, true);
            // The exit call must come before this early return, so that every enter call is paired
            // with an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String hint = context.getString(R.string.hint_reply_owner);
        // isMe is true only when the article has a creator and the model recognises that creator
        // as the logged-in user.
        boolean isMe = holder.article.getCreator() != null && holder.zhiyueModel.isMe(holder.article.getCreator().getUserId());
        InputBarController.CommentRequest commentRequest = InputBarController.CommentRequest.create(hint, holder.article.getId(),
                holder.article.getItemId(), "0", isMe);
        // The area id defaults to "0" and is replaced only when the bound feed item carries an
        // area description.
        String areaId = "0";
        if (holder.feedItem != null && holder.feedItem.getAreaDesc() != null) {
            areaId = holder.feedItem.getAreaDesc().getAreaId();
        }

        // Three host activity types each expose their own input bar. The area id is set before the
        // comment request so the bar has both when the request arrives.
        if (context instanceof FixNavActivity) {
            InputBarController ipb = ((FixNavActivity) context).getInputBar();
            ipb.setAreaId(areaId);
            ipb.setCommentRequest(commentRequest);
        } else if (context instanceof TopicMainActivity) {
            InputBarController ipb = ((TopicMainActivity) context).getInputBar();
            ipb.setAreaId(areaId);
            ipb.setCommentRequest(commentRequest);
        } else if (context instanceof TopicListActivity) {
            InputBarController ipb = ((TopicListActivity) context).getInputBar();
            ipb.setAreaId(areaId);
            ipb.setCommentRequest(commentRequest);
        } else {
            // Any other host opens the article with the flag set to true instead of showing an
            // inline input bar.
            holder.openArticle(context, holder.article, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
