/*
 * Removes the confirmed article's item in the background and reports the outcome on the UI thread.
 * doInBackground delegates to removeItem, and onPostExecute delegates to handleRemoveResult, which
 * reads the exception field that removeItem set on the worker thread.
 */
package com.dormevio.zhiyue.android.article;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;

class DeleteItemTask extends AsyncTask<Void, Void, ActionMessage> {
    /**
     * Set only when removeItem fails. handleRemoveResult checks it before it looks at the result.
     */
    Exception e;
    final DeleteClickListener listener;

    DeleteItemTask(DeleteClickListener deleteClickListener) {
        listener = deleteClickListener;
    }

    protected ActionMessage doInBackground(Void... params) {
        return removeItem(params);
    }

    protected void onPostExecute(ActionMessage message) {
        handleRemoveResult(message);
    }

    protected ActionMessage removeItem(Void... params) {
        ActionMessage message = new ActionMessage();
        // On failure a message with code -1 is returned, but e is also set, so handleRemoveResult
        // takes the error branch and never shows that message.
        try {
            return ZhiyueModelHolder.zhiyueModel.userRemoveItem(listener.article.getItemId());
        } catch (Exception e) {
            message.setMessage(e.getMessage());
            message.setCode(-1);
            e.printStackTrace();
            this.e = e;
            return message;
        }
    }

    protected void handleRemoveResult(ActionMessage result) {
        super.onPostExecute(result);
        if (e != null || result == null) {
            ToastUtils.showError(listener.activity, e);
        } else if (result.getCode() != 0) {
            ToastUtils.showToast(listener.activity, result.getMessage());
        } else {
            // Only code 0 counts as success and triggers the list refresh.
            ToastUtils.showToast(listener.activity, "删除成功");
            listener.articleView.refreshList(listener.activity);
        }
    }
}
