/*
 * Turns the outcome of a delete task into a toast and, on success, into list changes. The item
 * leaves the adapter's card link, the stored clip for the meta id is removed, and the adapter
 * redraws. The controller, model and context are all reached through the DeleteClickListener this
 * was built with.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;

import java.io.IOException;

class DeleteResultCallback implements ClipDeleteTask.ActionResultListener {
    final DeleteClickListener parent;

    public DeleteResultCallback(DeleteClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void handle(Exception exception, ActionMessage msg) {
        // Starts as the failure text. Only a message with code 0 switches it to the success text,
        // and any error detail is appended after a colon.
        String hint = parent.owner.mainContext.getContext().getString(
                R.string.card_link_delete_fail);
        if (msg != null) {
            if (msg.getCode() == 0) {
                hint = parent.owner.mainContext.getContext().getString(
                        R.string.card_link_delete_success);
                
                if (parent.owner.adapter.getCardLink() != null)
                    parent.owner.adapter.getCardLink().removeAtom(parent.itemId);
                try {
                    // Only the meta id is passed. An IOException here still leaves the item gone
                    // from the list, but its message is appended to the success text.
                    parent.owner.mainContext.getZhiyueModel().getClipManager().removeStoredClip(null, parent.metaId, null, null, null);
                } catch (IOException e) {
                    hint = hint + ":" + e.getMessage();
                }
                parent.owner.adapter.notifyDataSetChanged();
            } else if (null != msg.getMessage()) {
                hint = hint + ":" + msg.getMessage();
            }
        } else if (exception != null) {
            hint = hint + ":" + exception.getMessage();
        }
        ToastUtils.showToast(parent.owner.mainContext.getContext(), hint);
    }
}
