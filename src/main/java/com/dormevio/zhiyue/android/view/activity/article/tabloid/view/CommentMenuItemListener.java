/*
 * Carries out the menu choice using the numeric tag on the tapped option view. Reply fills the
 * talk page's input bar with an @-mention and the ids needed to answer this comment. Copy puts the
 * comment text on the clipboard, and report opens InformActivity for the comment. Delete sends a
 * DeleteCommentRequest whose result goes to CommentDeleteResultCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

/**
 * Acts on the option chosen from the menu built by CommentListMenuClickListener, using that
 * listener's adapter and comment.
 */
class CommentMenuItemListener implements OptionDialogHelper.NameClickCallback {

    /**
     * Source of the adapter and comment; the delete callback also reaches them through this field.
     */
    final CommentListMenuClickListener menuClickListener;

    CommentMenuItemListener(CommentListMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * These codes match the numbers given to each OptionItem in CommentListMenuClickListener.
     */
    final static int OPTION_REPLY = 1;
    final static int OPTION_COPY = 2;
    final static int OPTION_REPORT = 3;
    final static int OPTION_DELETE = 4;
    @Override
    public void onActionSelected(View itemView) {
        // The tag must be an Integer. A null tag fails when the switch unboxes it, and an unknown
        // code matches no case and does nothing.
        Integer code = (Integer) itemView.getTag();
        switch (code) {
            case OPTION_REPLY:
                // Reply acts only on TabloidCommentTalkActivity; on any other host the choice does
                // nothing.
                if(menuClickListener.adapter.activity instanceof TabloidCommentTalkActivity) {
                    ((TabloidCommentTalkActivity) menuClickListener.adapter.activity).getInputHelper().setCommentRequest(InputBarController.CommentRequest.create("@" + this.menuClickListener.comment.getUserName(), menuClickListener.adapter.articleId, this.menuClickListener.adapter.articleItemId, this.menuClickListener.comment.getId(), false));
                }
                break;
            case OPTION_COPY:
                ClipboardManager cbm = (ClipboardManager) menuClickListener.adapter.activity.getSystemService(menuClickListener.adapter.activity.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                ClipData clipData = ClipData.newPlainText("TABLOID_ARTICLE_COMMENT_CONTENT", this.menuClickListener.comment.getText());
                //把clip对象放在剪贴板中
                cbm.setPrimaryClip(clipData);
                Toast.makeText(menuClickListener.adapter.activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case OPTION_REPORT:
                InformActivity.start(menuClickListener.adapter.activity, menuClickListener.comment.getId(), 2);
                break;
            case OPTION_DELETE:
                // The list is left untouched here; it changes only when
                // CommentDeleteResultCallback sees a success.
                new DeleteCommentRequest(menuClickListener.adapter.zhiyueModel, menuClickListener.comment.getId()).execute(new CommentDeleteResultCallback(this));
                break;
        }
    }
}
