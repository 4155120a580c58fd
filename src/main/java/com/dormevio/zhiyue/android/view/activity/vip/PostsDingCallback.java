/*
 * Handles the server's answer to a pin or unpin trial. A failed request or a body that is not an
 * ActionMessage shows a generic failure, and a non-zero code shows the server's message. Code 0
 * opens a dialog with that message; only its positive button records the new state and calls ding,
 * so cancelling changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Answer of the ding trial: code 0 asks the user to confirm with the server's message, and the
 * confirmation pins the post (or undoes the pin); another code shows the message.
 */
class PostsDingCallback extends CallbackOk {

    final OtherProfilePostsActivity activity;
    final boolean isUndo;
    final ArticleBvo article;

    PostsDingCallback(OtherProfilePostsActivity activity, boolean isUndo, ArticleBvo article) {
        this.activity = activity;
        this.isUndo = isUndo;
        this.article = article;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (!response.isSuccessful() || !(response.getData() instanceof ActionMessage)) {
            activity.notice("操作失败");
            return;
        }
        ActionMessage message = (ActionMessage) response.getData();
        if (message.getCode() != 0) {
            activity.notice(message.getMessage());
            return;
        }
        new AlertDialog.Builder(activity.getActivity())
                .setMessage(message.getMessage())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The state is stored before the ding request answers, under the same
                        // item-id hash key the row binder reads; when isUndo is true, false is
                        // stored.
                        activity.dingStates.put(String.valueOf(article.getItemId()).hashCode(), !isUndo);
                        // ding receives both the undo flag and the new pinned state, which is
                        // always the opposite of isUndo.
                        activity.ding(article, isUndo, !isUndo);
                    }
                }).show();
    }

    @Override
    public Class parserResultBean() {
        // The library parses the body into ActionMessage, which is the type the instanceof checks
        // above expect.
        return ActionMessage.class;
    }
}
