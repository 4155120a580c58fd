/*
 * Builds the option list for a comment's menu and shows it in a dialog whose choices go to
 * CommentMenuItemListener. Each OptionItem carries an id that the item listener switches on: 0
 * reply, 1 copy, 2 like, 3 report, 4 delete.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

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
class CommentMenuClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final ArticleComment comment;

    CommentMenuClickListener(ArticleCommentCallbacks.CommentViewHolder outer, ArticleComment articleComment) {
        this.outer = outer;
        this.comment = articleComment;

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        List<OptionItem> list = new ArrayList<OptionItem>();
        OptionItem likeItem = new OptionItem("点赞", 2);
        // Any nonzero liked value switches the label to cancel like. The id stays 2, and the item
        // listener decides like or cancel from the icon state, not from this label.
        if (this.comment.getLiked() != 0) {
            likeItem.setName("取消点赞");
        }
        OptionItem replyItem = new OptionItem("回复", 0);
        OptionItem copyItem = new OptionItem("复制", 1);
        OptionItem reportItem = new OptionItem("举报", 3);
        // A user with a role title, or the comment's own author, gets delete (id 4) instead of
        // report (id 3). A comment with a null user is judged by the role title alone.
        if (StringUtils.hasContent(this.outer.outer.zhiyueModel.getUser().getRoleTitle()) ||
                (this.comment.getUser() != null && StringUtils.equals(this.outer.outer.zhiyueModel.getUserId(), this.comment.getUser().getUserId()))) {
            reportItem = new OptionItem("删除", 4);
        }
        // Dialog order is reply, optional copy, like, then report or delete.
        list.add(replyItem);
        // Copy only appears for type 0 comments with text. For example, a comment of another type
        // or with blank text shows only reply, like and report or delete.
        if (this.comment.getType() == 0 && StringUtils.hasContent(this.comment.getText())) {
            list.add(copyItem);
        }
        list.add(likeItem);
        list.add(reportItem);
        OptionDialogHelper.showOptionsDialog(this.outer.outer.activity, list, new CommentMenuItemListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
