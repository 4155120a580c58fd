/*
 * Opens the home page of a comment's author when tapped. It passes the creator id, avatar image id
 * and user name, along with navigation params that carry the current article id.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentAuthorClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    CommentAuthorClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment articleComment) {
        this.outer = outer;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // navParams is built from the same creator id as the call below and tagged with the
        // adapter's articleId, so the article id travels with the navigation.
        ArticleNavParams navParams = new ArticleNavParams(this.comment.getCreater());
        navParams.setArticleId(this.outer.outer.articleId);
        ExpertNavigator.openHomePageWithInfo(this.outer.outer.activity, this.comment.getCreater(),
                this.comment.getUserImageId(), this.comment.getUserName(), false, navParams);
        NBSActionInstrumentation.onClickEventExit();
    }
}
