/*
 * Opens an options dialog for one comment of TabloidCommentAdapter, first hiding the comment input
 * when the host is TabloidArticleDetailActivity. It always offers four choices in a fixed order.
 * CommentOptionSelectCallback handles the pick by switching on the number given to each
 * OptionItem.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击更多
 */
@NBSInstrumented
class CommentMoreClickListener implements View.OnClickListener {
    final TabloidCommentAdapter holder;
    final ArticleComment comment;

    CommentMoreClickListener(TabloidCommentAdapter tabloidCommentAdapter, ArticleComment articleComment) {
        this.holder = tabloidCommentAdapter;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (holder.activity instanceof TabloidArticleDetailActivity) {
            ((TabloidArticleDetailActivity) holder.activity).getCommentPanel().hideInput();
        }
        List<OptionItem> items = new ArrayList<>();
        OptionItem viewReply = new OptionItem("查看对话", 0);
        // A comment whose parent id is blank or "0" gets the other label for the first option;
        // both use number 0 and open the same conversation screen.
        if (StringUtils.isBlank(comment.getParentCommentId()) || StringUtils.equals(comment.getParentCommentId(), "0")) {
            viewReply = new OptionItem("查看回复", 0);
        }
        OptionItem reply = new OptionItem("回复", 1);
        OptionItem copy = new OptionItem("复制", 2);
        OptionItem report = new OptionItem("举报", 3);
        // The fourth slot becomes delete (number 4) instead of report (number 3) when the model's
        // current user has a role title or wrote this comment.
        if (StringUtils.hasContent(holder.zhiyueModel.getUser().getRoleTitle()) || StringUtils.equals(comment.getUser().getUserId(), holder.zhiyueModel.getUserId())) {
            report = new OptionItem("删除", 4);
        }
        items.add(viewReply);
        items.add(reply);
        items.add(copy);
        items.add(report);

        // The dialog uses the RecyclerView's context and receives this listener, so the callback
        // can reach the adapter and the comment.
        OptionDialogHelper.showOptionsDialog(holder.mRecyclerView.getContext(), items, new CommentOptionSelectCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
