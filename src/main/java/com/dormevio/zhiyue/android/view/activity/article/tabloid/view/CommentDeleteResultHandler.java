/*
 * Handles the delete result for comments removed through the options menu. On success it toasts,
 * drops the comment from the adapter if the list still contains it, then redraws every row. On an
 * exception or a nonzero code it only toasts failure. Unlike the list menu's callback, it leaves
 * the footer and any parent comment untouched.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;

class CommentDeleteResultHandler implements DeleteCommentRequest.DeleteCommentCallback {
    final CommentOptionsItemListener parentListener;

    CommentDeleteResultHandler(CommentOptionsItemListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void handle(Exception e, ActionMessage m) {
        if (e == null && m.getCode()==0) {
            ToastUtils.showToast(parentListener.optionsClickListener.adapter.activity, parentListener.optionsClickListener.adapter.activity.getString(R.string.comment_delete_success));
            if(parentListener.optionsClickListener.adapter.getData() != null &&parentListener.optionsClickListener.adapter.getData().size() > 0 &&parentListener.optionsClickListener.adapter.getData().contains(parentListener.optionsClickListener.comment)){
                parentListener.optionsClickListener.adapter.removeItem(parentListener.optionsClickListener.comment);
            }
            // Runs even when nothing was removed, so all rows rebind after any successful delete.
            parentListener.optionsClickListener.adapter.notifyDataSetChanged();
        }
        else{
            ToastUtils.showToast(parentListener.optionsClickListener.adapter.activity, parentListener.optionsClickListener.adapter.activity.getString(R.string.comment_delete_fail));
        }
    }
}
