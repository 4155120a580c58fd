/*
 * Opens the profile page of a comment's author when the author view is tapped. It passes the
 * creator, avatar image id and name from the comment held by this listener, and gets the activity
 * from the thread holder's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AuthorClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final ArticleComment comment;

    AuthorClickListener(CommentThreadHolder parent, ArticleComment articleComment) {
        this.parent = parent;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Navigation parameters are keyed on the comment's creator, the same value passed as the
        // target user just below, and the fixed false flag goes unchanged with every tap.
        ArticleNavParams gotoParamsForUC = new ArticleNavParams(comment.getCreater());
        ExpertNavigator.openHomePageWithInfo(parent.commentsAdapter.activity, this.comment.getCreater(), this.comment.getUserImageId(), this.comment.getUserName(), false, gotoParamsForUC);
        NBSActionInstrumentation.onClickEventExit();
    }
}
