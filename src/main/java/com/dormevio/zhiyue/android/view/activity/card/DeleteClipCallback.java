/*
 * Turns the result of a clip delete task into a toast. On success it also drops the item from the
 * adapter's card link and from the stored clips, then refreshes the list.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;

import java.io.IOException;

class DeleteClipCallback implements ClipDeleteTask.ActionResultListener {
    DeleteClipCallback(DeleteClipClickListener outter) {
        this.parent = outter;
    }

    final DeleteClipClickListener parent;

    @Override
    public void handle(Exception e, ActionMessage result) {
        // Starts from the failure text and appends any detail after a colon. For example, a null
        // result with exception message "timeout" shows the failure text followed by ":timeout".
        String parmMsg = parent.adapter.host.getContext().getString(R.string.card_link_delete_fail);
        if (result != null) {
            // Only code 0 counts as success; any other code keeps the failure text plus the server
            // message when there is one.
            if (result.getCode() == 0) {
                parmMsg = parent.adapter.host.getContext().getString(R.string.card_link_delete_success);

                if (parent.adapter.getCardLink() != null) {
                    parent.adapter.getCardLink().removeAtom(parent.itemId);
                }
                try {
                    parent.adapter.host.getZhiyueModel().getClipManager().removeStoredClip
                            (null, parent.clipId, null, null, null);
                } catch (IOException e2) {
                    // An IOException here still keeps the success text, adds its message, and the
                    // list is still refreshed.
                    parmMsg += ":" + e2.getMessage();
                }
                parent.adapter.notifyDataSetChanged();
            } else {
                if (result.getMessage() != null) {
                    parmMsg += ":" + result.getMessage();
                }
            }
        } else {
            if (e != null) {
                parmMsg += ":" + e.getMessage();
            }
        }
        ToastUtils.showToast(parent.adapter.host.getContext(), parmMsg);
    }
}
