/*
 * Handles the shelf-down response as a DeleteServiceResult. Code 0 shows a success toast and calls
 * the owner's onServiceItemClick with the view tapped in the confirmation dialog; any other code
 * shows the server's message.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShelfDownCallback implements AsyncQueryTask.LoadCallback {
        /**
         * Reaches the owner through parent.parent, which is the ShelfDownClickListener.
         */
        final ShelfDownConfirmListener parent;
        /**
         * The view passed to the confirm button's onClick.
         */
        final View view;

        ShelfDownCallback(ShelfDownConfirmListener parent, View view) {
            this.parent = parent;
            this.view = view;
        }

        @Override
        public void handle(Exception error, Object result, int status) {
            onShelfDownResult(error, (DeleteServiceResult) result, status);
        }

        public void onShelfDownResult(Exception error, DeleteServiceResult result, int status) {
            // A null result matches neither branch, so nothing is shown and the owner is not
            // notified.
            if (result != null && result.getCode() == 0) {
                Toast.makeText(parent.parent.owner.context, "下架成功", Toast.LENGTH_SHORT).show();
                parent.parent.owner.callback.onServiceItemClick(view);
            } else if (result != null && result.getCode() != 0) {
                Toast.makeText(parent.parent.owner.context, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onBegin() {
        }
    }
