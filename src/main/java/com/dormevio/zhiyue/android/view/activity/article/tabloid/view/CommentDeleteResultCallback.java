/*
 * Reacts to the server's answer to a delete request started from the comment list menu. On success
 * it toasts, switches the detail page footer to its empty view when the deleted comment is the
 * last row, lowers the likes value of the parent comment by one when the deleted comment is a
 * reply, and removes the comment from the adapter. An exception or a nonzero code only shows a
 * failure toast. Everything is reached through the menu listener chain back to the adapter and its
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class CommentDeleteResultCallback implements DeleteCommentRequest.DeleteCommentCallback {
    final CommentMenuItemListener parentListener;

    CommentDeleteResultCallback(CommentMenuItemListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void handle(Exception e, ActionMessage m) {
        // Success needs both no exception and code 0; the exception is tested first, so m is read
        // only when the request itself did not throw.
        if (e == null && m.getCode()==0) {
            ToastUtils.showToast(parentListener.menuClickListener.adapter.activity, parentListener.menuClickListener.adapter.activity.getString(R.string.comment_delete_success));
            // The size is read before the removal below. The cast is unchecked, so the adapter's
            // activity must be a TabloidArticleDetailActivity here or a ClassCastException
            // follows.
            if(parentListener.menuClickListener.adapter.getData().size() == 1) {  // 仅剩这一条评论时切换底部视图
                ((TabloidArticleDetailActivity) parentListener.menuClickListener.adapter.activity).footerPerchView.setVisibility(View.GONE);
                ((TabloidArticleDetailActivity) parentListener.menuClickListener.adapter.activity).footerEmptyView.setVisibility(View.VISIBLE);
            }
            // Only a reply carries a parent id. The loop walks every row and decrements getLikes
            // on each row whose id equals it, so a parent showing 5 drops to 4.
            if (StringUtils.hasContent(parentListener.menuClickListener.comment.getParentCommentId())) {
                for (int i = 0; i < parentListener.menuClickListener.adapter.getData().size(); i++) {
                    if (StringUtils.equals(parentListener.menuClickListener.adapter.getData().get(i).getId(), parentListener.menuClickListener.comment.getParentCommentId())) {
                        parentListener.menuClickListener.adapter.getData().get(i).setLikes(parentListener.menuClickListener.adapter.getData().get(i).getLikes()-1);
                    }
                }
            }
            // Removal happens only if the comment is still in the list, so a second success for
            // the same comment removes nothing.
            if(parentListener.menuClickListener.adapter.getData() != null &&parentListener.menuClickListener.adapter.getData().size() > 0 &&parentListener.menuClickListener.adapter.getData().contains(parentListener.menuClickListener.comment)){
                parentListener.menuClickListener.adapter.removeItem(parentListener.menuClickListener.comment);
            }
        }
        else{
            ToastUtils.showToast(parentListener.menuClickListener.adapter.activity, parentListener.menuClickListener.adapter.activity.getString(R.string.comment_delete_fail));
        }
    }
}
