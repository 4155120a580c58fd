/*
 * Shows an options menu for one comment when it is clicked. It first hides the comment panel's
 * input if the host screen is a TabloidArticleDetailActivity. It then builds four OptionItem
 * entries whose integer tags 0 to 4 identify the chosen action. It hands them to
 * OptionDialogHelper together with a CommentMenuListener that wraps this object. The handler reads
 * the holder adapter's activity, model and recycler view, so those must already be set when a
 * click arrives.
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

@NBSInstrumented
class CommentMenuClickListener extends TabloidCommentAdapter.AtMentionSpan {

    /**
     * Adapter this menu belongs to; it supplies the host activity, the signed-in user and the
     * context for the dialog.
     */
    final TabloidCommentAdapter holder;
    final ArticleComment comment;

    /**
     * The explicit enclosing-instance call is needed because AtMentionSpan is an inner class of
     * TabloidCommentAdapter; the same adapter is also kept in holder for use in onClick.
     */
    CommentMenuClickListener(TabloidCommentAdapter aTabloidCommentAdapter, ArticleComment articleComment) {
        aTabloidCommentAdapter.super();
        this.holder = aTabloidCommentAdapter;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (this.holder.activity instanceof TabloidArticleDetailActivity) {
            ((TabloidArticleDetailActivity) this.holder.activity).getCommentPanel().hideInput();
        }
        List<OptionItem> arrayList = new ArrayList();
        OptionItem optionItem = new OptionItem("查看对话", Integer.valueOf(0));
        // A blank parent id or "0" marks a top-level comment, so the first entry reads "view
        // replies" instead of "view conversation"; both keep tag 0, so the menu listener receives
        // the same action either way.
        if (StringUtils.isBlank(this.comment.getParentCommentId()) || StringUtils.equals(this.comment.getParentCommentId(), "0")) {
            optionItem = new OptionItem("查看回复", Integer.valueOf(0));
        }
        OptionItem optionItem2 = new OptionItem("回复", Integer.valueOf(1));
        OptionItem optionItem3 = new OptionItem("复制", Integer.valueOf(2));
        OptionItem optionItem4 = new OptionItem("举报", Integer.valueOf(3));
        // The last entry becomes "delete" (tag 4) instead of "report" (tag 3) when the signed-in
        // user has a non-blank role title or is the comment's author; otherwise it stays "report".
        if (StringUtils.isNotBlank(this.holder.zhiyueModel.getUser().getRoleTitle())) {
            optionItem4 = new OptionItem("删除", Integer.valueOf(4));
        } else if (StringUtils.equals(this.comment.getUser().getUserId(), this.holder.zhiyueModel.getUserId())) {
            optionItem4 = new OptionItem("删除", Integer.valueOf(4));
        }
        // Insertion order is the display order: view, reply, copy, then report or delete.
        arrayList.add(optionItem);
        arrayList.add(optionItem2);
        arrayList.add(optionItem3);
        arrayList.add(optionItem4);
        OptionDialogHelper.showOptionsDialog(this.holder.mRecyclerView.getContext(), arrayList, new CommentMenuListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
