/*
 * Carries out the action picked from a comment's option menu, chosen by the tag of the tapped
 * option view. Every action reads the activity, article ids and model through holder.holder, and
 * the comment through holder.comment.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper.NameClickCallback;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

class CommentMenuListener implements NameClickCallback {
    final CommentMenuClickListener holder;

    CommentMenuListener(CommentMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onActionSelected(View v) {
        // The tag must be a non-null Integer, or the unboxing cast throws. Tags outside 0 to 4
        // match no case and do nothing.
        int which = (int) v.getTag();
        switch (which) {
            case 0: // 回复
                // Reply opens the comment talk screen, keyed by the comment id, the article id and
                // the article item id.
                TabloidCommentTalkActivity.launch(holder.holder.activity, holder.comment.getId(), holder.holder.articleId, holder.holder.articleItemId);
                break;
            case 1: // @
                // Pre-filling the input bar with "@" and the author's name happens only inside
                // TabloidArticleDetailActivity. In any other activity this option has no effect.
                if (holder.holder.activity instanceof TabloidArticleDetailActivity) {
                    ((TabloidArticleDetailActivity) holder.holder.activity).getCommentPanel().setCommentRequest(InputBarController.CommentRequest.create("@" + holder.comment.getUserName(), holder.holder.articleId, holder.holder.articleItemId, holder.comment.getId(), false));
                }
                break;
            case 2: // 复制
                ClipboardManager cm = (ClipboardManager) holder.holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the comment's plain text under a fixed label, and a short toast
                // then confirms the copy.
                cm.setPrimaryClip(ClipData.newPlainText("TABLOID_ARTICLE_COMMENT_CONTENT", holder.comment.getText()));
                Toast.makeText(holder.holder.activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 3: // 举报
                // Opens the report screen for this comment's id.
                InformActivity.start(holder.holder.activity, holder.comment.getId(), 2);
                break;
            case 4: // 删除
                // The delete result is handled by CommentMenuDeleteCallback, which gets this listener.
                new DeleteCommentRequest(holder.holder.zhiyueModel, holder.comment.getId()).execute(new CommentMenuDeleteCallback(this));
                break;
        }
    }
}
