/*
 * Opens the commented article when a hot comment's text is tapped, then reports an article view
 * for the tabloid item that holds the comment.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleClickListener implements View.OnClickListener {
    final CommentBvo comment;
    final HotCommentAdapter adapter;

    ArticleClickListener(HotCommentAdapter adapter, CommentBvo comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The tabloid item id is passed as a string, and the comment's article id is the target to
        // open.
        new ArticleOpener(adapter.activity).gotoLinkWithFlag(adapter.tabloidItemId + "", comment.getArticleId(), true);
        // adapter.position is the tabloid item's place in the outer list, given to the adapter as
        // positionAtList.
        StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.TABLOID_ARTICLE, String.valueOf(adapter.tabloidItemId), adapter.position, ArticleViewTask.ArticleKind.NORMAL));
        NBSActionInstrumentation.onClickEventExit();
    }
}
