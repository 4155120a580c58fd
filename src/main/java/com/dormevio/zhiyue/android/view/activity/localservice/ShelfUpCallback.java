/*
 * Reports the shelf-up result with toasts. Code 0 shows a success message and then notifies the
 * owner's callback; any other code shows the server's message, and a null result shows nothing.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Handles the shelf-up response. On success it passes the dialog's stored view, not a clicked
 * view, to onServiceItemClick.
 */
class ShelfUpCallback implements AsyncQueryTask.LoadCallback {
        /**
         * The shelf-up chain has no confirmation listener in between, so the owner is reached
         * directly through parent.
         */
        final ShelfUpClickListener parent;

        ShelfUpCallback(ShelfUpClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void handle(Exception error, Object result, int status) {
            // The cast relies on ShelfUpTask producing a DeleteServiceResult, the type that task
            // declares.
            onShelfUpResult(error, (DeleteServiceResult) result, status);
        }

        public void onShelfUpResult(Exception error, DeleteServiceResult result, int status) {
            if (result != null && result.getCode() == 0) {
                Toast.makeText(parent.owner.context, "上架成功", Toast.LENGTH_SHORT).show();
                parent.owner.callback.onServiceItemClick(parent.owner.view);
            } else if (result != null && result.getCode() != 0) {
                Toast.makeText(parent.owner.context, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onBegin() {
        }
    }
