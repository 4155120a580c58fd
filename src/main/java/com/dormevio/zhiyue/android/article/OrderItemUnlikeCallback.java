/*
 * Reports the result of removing a shop item from the favourites. A code of 0 reloads tab 0 and
 * shows a toast. Anything else re-enables the clicked view and shows either the error or a failure
 * string.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class OrderItemUnlikeCallback implements ActionTask.ActionCallback {
    final OrderItemUnlikeClickListener click;

    OrderItemUnlikeCallback(OrderItemUnlikeClickListener orderItemUnlikeClickListener) {
        this.click = orderItemUnlikeClickListener;
    }

    @Override
    public void handle(Exception error, ActionMessage actionMessage) {
        // Success needs no error, a non-null message and code 0; on success the view is left
        // unclickable.
        if (error == null && actionMessage != null && actionMessage.getCode() == 0) {
            this.click.fragment.loadTabData(0, true);
            ToastUtils.showToast(this.click.context, "已取消收藏");
            return;
        }
        // On failure the view is made clickable again so the user can retry.
        this.click.view.setClickable(true);
        if (error != null) {
            ToastUtils.showError(this.click.fragment.activity, error);
        } else {
            ToastUtils.showToast(this.click.fragment.activity, R.string.shop_undo_like_failed);
        }
    }

    @Override
    public void onBegin() {
        // Block repeated clicks while the request runs
        this.click.view.setClickable(false);
    }
}
