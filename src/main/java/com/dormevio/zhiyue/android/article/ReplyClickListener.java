/*
 * Opens the full comment input screen for the row's article when its reply bar is tapped, after
 * logging a comment event. The article is read from the holder at the moment of the tap.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final ArticleItemHolder owner;
    final Context context;

    ReplyClickListener(ArticleItemHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        new EventReporter().logSubjectFeedDefault(EventReporter.FollowActions.COMMENT);
        String hint = context.getString(R.string.hint_reply_owner);
        boolean me = owner.article.getCreator() != null
                && ZhiyueModelHolder.zhiyueModel.isMe(owner.article.getCreator().getUserId());
        // The context is cast to Activity. The article id, item id and the creator's user id are
        // passed, with an empty user id when the article has no creator.
        CommentInputActivity.start((Activity) context, 433,
                owner.article.getId(), owner.article.getItemId(), owner.article
                        .getCreator() != null ? owner.article.getCreator()
                        .getUserId() : "", "", "", "",
                false, true, false);

        NBSActionInstrumentation.onClickEventExit();
    }
}
