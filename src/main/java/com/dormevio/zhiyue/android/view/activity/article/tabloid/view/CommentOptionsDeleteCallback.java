/*
 * Handles the server's answer to a delete chosen from the options dialog, reaching the adapter
 * through selectCallback.listener.holder and the comment through selectCallback.listener.comment.
 * On success it shows a toast, swaps the detail screen's footers when this was the only listed
 * comment, updates any listed parent and removes the comment. An exception or a nonzero code only
 * shows the failure toast. Its steps mirror CommentMenuDeleteCallback, differing only in how the
 * adapter is reached.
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
class CommentOptionsDeleteCallback implements DeleteCommentRequest.DeleteCommentCallback {

    final CommentOptionSelectCallback selectCallback;

    CommentOptionsDeleteCallback(CommentOptionSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void handle(Exception e, ActionMessage actionMessage) {
        // The code is read only when no exception was passed; success means code 0.
        if (e == null && actionMessage.getCode() == 0) {
            ToastUtils.showToast(selectCallback.listener.holder.activity,
                    selectCallback.listener.holder.activity.getString(R.string.comment_delete_success));
            // Measured before removal, so a size of 1 means the list is about to become empty; the
            // perch footer is then swapped for the empty footer.
            int listDataSize = selectCallback.listener.holder.getData().size();
            if(listDataSize == 1){
                ((TabloidArticleDetailActivity) selectCallback.listener.holder.activity).footerPerchView.setVisibility(View.GONE);
                ((TabloidArticleDetailActivity) selectCallback.listener.holder.activity).footerEmptyView.setVisibility(View.VISIBLE);
            }
            // 父评论的likes减一
            if (StringUtils.hasContent(selectCallback.listener.comment.getParentCommentId())) {
                // Every item whose id equals the parent id is decremented, e.g. likes 3 become 2;
                // a parent not in the loaded list is left alone.
                for (int i = 0; i < selectCallback.listener.holder.getData().size(); i++) {
                    if (StringUtils.equals(selectCallback.listener.holder.getData().get(i).getId(), selectCallback.listener.comment.getParentCommentId())) {
                        selectCallback.listener.holder.getData().get(i).setLikes(selectCallback.listener.holder.getData().get(i).getLikes() - 1);
                    }
                }
            }
            // 移除已删除的评论
            if (null != selectCallback.listener.holder.getData() && selectCallback.listener.holder.getData().size() > 0) {
                // Removal comes last, after the size check and the parent update, and happens only
                // if the comment is still in the list.
                if (selectCallback.listener.holder.getData().contains(selectCallback.listener.comment)) {
                    selectCallback.listener.holder.removeItem(selectCallback.listener.comment);
                }
            }
        } else {
            ToastUtils.showToast(selectCallback.listener.holder.activity,
                    selectCallback.listener.holder.activity.getString(R.string.comment_delete_fail));
        }
    }
}
