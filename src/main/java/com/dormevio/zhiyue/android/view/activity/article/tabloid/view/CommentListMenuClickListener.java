/*
 * Opens a three-option action menu when a comment in the list is tapped. It first hides the input
 * of the detail page's comment panel, then offers reply, copy and a third entry. That entry is
 * report for most users but delete for users with a role title or for the comment's author. The
 * choice is handed to CommentMenuItemListener, which reads this listener's adapter and comment.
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
 * 点击菜单的回调
 */

@NBSInstrumented
class CommentListMenuClickListener extends CommentListAdapter.CommentMenuBase {
    final CommentListAdapter adapter;
    final ArticleComment comment;

    CommentListMenuClickListener(CommentListAdapter adapter, ArticleComment comment) {
        // CommentMenuBase is an inner class of CommentListAdapter, so its constructor needs this
        // qualified call to bind the adapter as its enclosing instance.
        adapter.super();
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the detail page has a comment panel; other host activities skip this step.
        if (adapter.activity instanceof TabloidArticleDetailActivity) {
            ((TabloidArticleDetailActivity) adapter.activity).getCommentPanel().hideInput();
        }
        List<OptionItem> optionList = new ArrayList<OptionItem>();

        // The numbers are the codes CommentMenuItemListener switches on: 1 reply, 2 copy, 3
        // report, 4 delete. Changing one here needs the same change there.
        OptionItem opItemReply = new OptionItem("回复", 1);
        OptionItem opItemCopy = new OptionItem("复制", 2);
        OptionItem opItemReport = new OptionItem("举报", 3);

        OptionItem opItemFinally = opItemReport;

        if (StringUtils.hasContent(adapter.zhiyueModel.getUser().getRoleTitle()) ||
                StringUtils.equals(comment.getUser().getUserId(), adapter.zhiyueModel.getUserId())
                ) {
            // 有角色的用户或评论作者可以删除
            opItemFinally = new OptionItem("删除", Integer.valueOf(4));
        }

        optionList.add(opItemReply);
        optionList.add(opItemCopy);
        optionList.add(opItemFinally);

        // The item listener keeps a reference to this object, so it acts on the adapter and
        // comment captured when this listener was created.
        OptionDialogHelper.showOptionsDialog(adapter.mRecyclerView.getContext(),optionList, new CommentMenuItemListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
