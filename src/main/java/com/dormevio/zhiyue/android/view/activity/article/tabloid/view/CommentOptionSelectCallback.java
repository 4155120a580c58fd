/*
 * Carries out the option picked in the dialog built by CommentMoreClickListener, reading the
 * adapter and the comment through listener.holder and listener.comment. Tags 0 to 4 open the
 * conversation screen, prefill a reply, copy the text, open the report screen, or send a delete
 * request whose answer goes to CommentOptionsDeleteCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

/**
 * 选项选中回调
 */
class CommentOptionSelectCallback implements OptionDialogHelper.NameClickCallback {

    final CommentMoreClickListener listener;

    CommentOptionSelectCallback(CommentMoreClickListener commentMoreClickListener) {
        this.listener = commentMoreClickListener;
    }

    @Override
    public void onActionSelected(View view) {
        // The tag must be an Integer; an unknown value falls to default and does nothing, and a
        // null tag fails when unboxed.
        switch ((Integer) view.getTag()) {
            case 0:
                // The conversation screen gets this comment's id along with both article ids from
                // the adapter.
                TabloidCommentTalkActivity.launch(listener.holder.activity, listener.comment.getId(), listener.holder.articleId,
                        listener.holder.articleItemId);
                break;
            case 1:
                // 回复
                if (this.listener.holder.activity instanceof TabloidArticleDetailActivity) {
                    // Outside TabloidArticleDetailActivity a reply does nothing; the request
                    // targets this comment's id and puts "@" before the author's name.
                    InputBarController.CommentRequest commentRequest = InputBarController.CommentRequest.create("@" + listener.comment.getUserName(), listener.holder.articleId, listener.holder.articleItemId, listener.comment.getId(), false);
                    ((TabloidArticleDetailActivity) listener.holder.activity).getCommentPanel().setCommentRequest(commentRequest);
                }
                break;
            case 2:
                ClipboardManager clipboard = (ClipboardManager) listener.holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw comment text under a fixed clip label, then confirms with a short
                // toast.
                ClipData clip = ClipData.newPlainText(
                        "TABLOID_ARTICLE_COMMENT_CONTENT", listener.comment.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(listener.holder.activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                InformActivity.start(listener.holder.activity, listener.comment.getId(), 2);
                break;
            case 4:
                // 删除
                new DeleteCommentRequest(listener.holder.zhiyueModel, listener.comment.getId()).execute(new CommentOptionsDeleteCallback(this));
                break;
            default:
                break;
        }
    }
}
