/*
 * Handles the server's answer to a comment deletion, reaching the adapter and its activity through
 * menuListener.holder.holder and the deleted comment through menuListener.holder.comment. On
 * success it shows a toast, switches the detail screen's footers when the comment was the only
 * item, updates any listed parent and removes the comment. An exception or a nonzero code only
 * shows the failure toast and leaves the list unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

/**
 * 删除回调
 */
class CommentMenuDeleteCallback implements DeleteCommentRequest.DeleteCommentCallback {

    /**
     * Set once in the constructor; every access to the adapter and the comment goes through this
     * chain.
     */
    final CommentMenuListener menuListener;

    CommentMenuDeleteCallback(CommentMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void handle(Exception e, ActionMessage actionMessage) {
        // The code is read only when no exception was passed; success means code 0.
        if (e == null && actionMessage.getCode() == 0) {
            ToastUtils.showToast(menuListener.holder.holder.activity,
                    menuListener.holder.holder.activity.getString(R.string.comment_delete_success));
            // The size is taken before removal, so 1 means the list is about to become empty; the
            // perch footer is then hidden and the empty footer shown.
            int listDataSize = menuListener.holder.holder.getData().size();
            if(listDataSize == 1){
                ((TabloidArticleDetailActivity)menuListener.holder.holder.activity).footerPerchView.setVisibility(View.GONE);
                ((TabloidArticleDetailActivity)menuListener.holder.holder.activity).footerEmptyView.setVisibility(View.VISIBLE);
            }
            // 父评论的likes减一
            if (StringUtils.hasContent(menuListener.holder.comment.getParentCommentId())) {
                // Scans the whole list and decrements every item whose id equals the parent id,
                // e.g. likes 3 become 2; a parent not in the loaded list is left alone.
                for (int i = 0; i < menuListener.holder.holder.getData().size(); i++) {
                    if (StringUtils.equals(menuListener.holder.holder.getData().get(i).getId(), menuListener.holder.comment.getParentCommentId())) {
                        menuListener.holder.holder.getData().get(i).setLikes(menuListener.holder.holder.getData().get(i).getLikes() - 1);
                    }
                }
            }
            // 移除已删除的评论
            if (null != menuListener.holder.holder.getData() && menuListener.holder.holder.getData().size() > 0) {
                // Removal comes last, after the size check and the parent update, and happens only
                // if the comment is still in the list.
                if (menuListener.holder.holder.getData().contains(menuListener.holder.comment)) {
                    menuListener.holder.holder.removeItem(menuListener.holder.comment);
                }
            }
        } else {
            ToastUtils.showToast(menuListener.holder.holder.activity,
                    menuListener.holder.holder.activity.getString(R.string.comment_delete_fail));
        }
    }
}
