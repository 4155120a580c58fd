/*
 * Shows the option menu for a top-level comment: reply, copy, and either report or delete. The
 * entries carry Integer tags 0, 1, 3 and 4, which CommentMenuActionListener reads back to pick the
 * action, so the two classes must keep the same numbers.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class CommentMenuClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final ArticleComment comment;

    CommentMenuClickListener(CommentThreadHolder parent, ArticleComment articleComment) {
        this.parent = parent;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        List arrayList = new ArrayList();
        OptionItem optionItem = new OptionItem("回复", Integer.valueOf(0));
        OptionItem optionItem2 = new OptionItem("复制", Integer.valueOf(1));
        OptionItem optionItem3 = new OptionItem("举报", Integer.valueOf(3));
        // The report item is the default third entry and is replaced only when the delete check
        // below passes, so the menu always holds exactly three items.
        OptionItem optionItem4 = optionItem3;
        // Users with a role title and the comment's author may delete instead of report
        if (StringUtils.hasContent(parent.commentsAdapter.zhiyueModel.getUser().getRoleTitle())
                || StringUtils.equals(this.parent.commentsAdapter.zhiyueModel.getUserId(), this.comment.getUser().getUserId())) {
            // The comparison uses the model's current user id against the comment author's user
            // id. For example, a user with no role title who opens someone else's comment keeps
            // report.
            optionItem4 = new OptionItem("删除", Integer.valueOf(4));
        }
        arrayList.add(optionItem);
        arrayList.add(optionItem2);
        arrayList.add(optionItem4);
        OptionDialogHelper.showOptionsDialog(this.parent.commentsAdapter.activity, arrayList, new CommentMenuActionListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
