/*
 * Shows the option menu for one reply row bound by HelperCommentBinder, offering reply, copy, and
 * report or delete. Its Integer tags 0, 1, 3 and 4 are read by HelperMenuActionListener, which
 * acts on the reply held here.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class HelperCommentClickListener implements View.OnClickListener {
    final HelperCommentBinder parent;

    final CommentBvo bvo;

    HelperCommentClickListener(HelperCommentBinder helperCommentBinder, CommentBvo commentBvo) {
        this.parent = helperCommentBinder;
        this.bvo = commentBvo;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        List arrayList = new ArrayList();
        OptionItem optionItem = new OptionItem("回复", Integer.valueOf(0));
        OptionItem optionItem2 = new OptionItem("复制", Integer.valueOf(1));
        OptionItem optionItem3 = new OptionItem("举报", Integer.valueOf(3));
        // Report stays the third entry unless the delete check passes, so the menu always lists
        // three options.
        OptionItem optionItem4 = optionItem3;
        // Users with a role title and the reply's author may delete instead of report
        if (StringUtils.hasContent(parent.parent.commentsAdapter.zhiyueModel.getUser().getRoleTitle())
                || StringUtils.equals(this.parent.parent.commentsAdapter.zhiyueModel.getUserId(), this.bvo.getUserId())) {
            // Here the reply's own user id, not a thread author's, is compared with the model's
            // current user id. For example, a reply whose user id equals the current user's id
            // gets delete even when that user has no role title.
            optionItem4 = new OptionItem("删除", Integer.valueOf(4));
        }
        arrayList.add(optionItem);
        arrayList.add(optionItem2);
        arrayList.add(optionItem4);
        OptionDialogHelper.showOptionsDialog(this.parent.parent.commentsAdapter.activity, arrayList, new HelperMenuActionListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
