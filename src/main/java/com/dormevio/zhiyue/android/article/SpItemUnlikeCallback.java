/*
 * Reports the result of removing a peripheral item from the favourites. Any non-null message
 * without an error counts as success, which shows a toast and reloads tab 0. An error shows the
 * failure string with the error's message appended, and a null message shows the plain failure
 * string.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class SpItemUnlikeCallback implements ActionTask.ActionCallback {
    final SpItemLikeClickListener click;

    SpItemUnlikeCallback(SpItemLikeClickListener spItemLikeClickListener) {
        this.click = spItemLikeClickListener;
    }

    @Override
    public void handle(Exception error, ActionMessage actionMessage) {
        // Unlike the shop callback, the message code is not checked here, so only the error and a
        // null message count as failure.
        if (error == null && actionMessage != null) {
            ToastUtils.showToast(this.click.context, "已取消收藏");
            this.click.fragment.loadTabData(0, true);
        } else if (error != null) {
            ToastUtils.showToast(this.click.context, this.click.context.getString(R.string.shop_undo_like_failed) + ":" + error.getMessage());
        } else {
            ToastUtils.showToast(this.click.context, R.string.shop_undo_like_failed);
        }
    }

    @Override
    public void onBegin() {
    }
}
