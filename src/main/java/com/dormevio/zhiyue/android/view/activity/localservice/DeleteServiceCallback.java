/*
 * Handles the result of DeleteServiceTask. It casts the raw result to DeleteServiceResult and
 * reports it with a toast. Code 0 counts as success and calls the owner's onServiceItemClick with
 * the view tapped in the confirmation dialog; any other code shows the server's message.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DeleteServiceCallback implements AsyncQueryTask.LoadCallback {
        final DeleteConfirmOkListener parent;
        /**
         * The view passed to the confirm button's onClick, kept for onServiceItemClick.
         */
        final View view;

        DeleteServiceCallback(DeleteConfirmOkListener parent, View view) {
            this.parent = parent;
            this.view = view;
        }

        @Override
        public void handle(Exception error, Object result, int status) {
            onDeleteResult(error, (DeleteServiceResult) result, status);
        }

        public void onDeleteResult(Exception error, DeleteServiceResult result, int status) {
            // A null result matches neither branch, so no toast appears and the owner is not
            // notified.
            if (result != null && result.getCode() == 0) {
                Toast.makeText(parent.parent.owner.context, "删除成功", Toast.LENGTH_SHORT).show();
                parent.parent.owner.callback.onServiceItemClick(view);
            } else if (result != null && result.getCode() != 0) {
                Toast.makeText(parent.parent.owner.context, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onBegin() {
        }
    }
