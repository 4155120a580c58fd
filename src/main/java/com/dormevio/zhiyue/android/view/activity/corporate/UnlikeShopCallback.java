/*
 * Handles the result of removing a shop from favourites. The tapped row view is disabled while the
 * action runs and is re-enabled only on failure.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ActionTask;

class UnlikeShopCallback implements ActionTask.ActionCallback {

    final UnlikeShopClickListener shopClickListener;

    UnlikeShopCallback(UnlikeShopClickListener shopClickListener){
        this.shopClickListener=shopClickListener;
    }

    @Override
    public void onBegin() {
        // Disabling the view at the start blocks repeat taps while the request is in flight.
        shopClickListener.view.setClickable(false);
    }
    @Override
    public void handle(Exception e, ActionMessage msg) {
        // Only code 0 counts as success; the list is then reloaded from the start and the view is
        // not re-enabled on this path.
        if (e == null && msg != null
                && msg.getCode() == 0) {
            shopClickListener.controller.refreshByOrderType(true, true);
            ToastUtils.showToast(shopClickListener.context, "已取消收藏");
        } else {
            // On failure the view becomes clickable again so the user can retry. An exception gets
            // an error toast, while a non-zero code gets the fixed failure string.
            shopClickListener.view.setClickable(true);
            if (e != null) {
                ToastUtils.showError(shopClickListener.controller.activity, e);
            } else {
                ToastUtils.showToast(shopClickListener.controller.activity, R.string.shop_undo_like_failed);
            }
        }
    }

}
