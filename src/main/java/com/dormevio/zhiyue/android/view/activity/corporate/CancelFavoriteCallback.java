/*
 * Reports the outcome of an unlike request that starts from the cancel-favorite dialog. It reaches
 * the listener that created it for the context and the load controller. It shows a toast for each
 * outcome, and on success it also asks the controller to refresh its list.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class CancelFavoriteCallback implements ActionTask.ActionCallback {
    final CancelFavoriteClickListener owner;

    CancelFavoriteCallback(CancelFavoriteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception e, ActionMessage m) {
        // Success needs both no exception and a non-null message. Only this branch triggers a
        // refresh.
        if (e == null && m != null) {
            ToastUtils.showToast(owner.context, "已取消收藏");
            owner.owner.refreshByOrderType(true, true);
        } else if (e != null) {
            // The failure text is followed by a colon and the exception message, so the user sees
            // the cause.
            ToastUtils.showToast(owner.context, owner.context.getString(R.string.shop_undo_like_failed) + ":" + e.getMessage());
        } else {
            // Reached when both the exception and the message are null; only the plain failure
            // string is shown.
            ToastUtils.showToast(owner.context, R.string.shop_undo_like_failed);
        }
    }

    @Override
    public void onBegin() {
    }
}
