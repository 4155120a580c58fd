/*
 * Shows the same reply, copy and report-or-delete menu for a comment, but routes the choice to
 * CommentOptionsItemListener, whose deletes go through CommentDeleteResultHandler. The third entry
 * becomes delete when the current user has a role title or wrote the comment. Both fields are set
 * once in the constructor and read later by the item listener.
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
class CommentOptionsClickListener implements View.OnClickListener {
    /**
     * Same menu as CommentListMenuClickListener, except that no comment panel is hidden first.
     */
    final ArticleComment comment;

    /**
     * A plain click listener, so unlike the list menu listener it needs no enclosing adapter
     * instance.
     */
    CommentOptionsClickListener(CommentListAdapter adapter, ArticleComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        List<OptionItem> optionList = new ArrayList<OptionItem>();

        // Codes 1 to 4 must stay in step with the constants in CommentOptionsItemListener.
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

        // The item listener keeps this object and reads its adapter and comment when an option is
        // picked.
        OptionDialogHelper.showOptionsDialog(adapter.mRecyclerView.getContext(), optionList, new CommentOptionsItemListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Declared last but assigned in the constructor; being final, it stays fixed for the
     * listener's life.
     */
    final CommentListAdapter adapter;
}
