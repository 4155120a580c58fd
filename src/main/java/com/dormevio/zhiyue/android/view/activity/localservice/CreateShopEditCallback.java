/*
 * Handles the result of a shop edit task. It re-enables the activity's post button, then either
 * shows a failure toast or hands the updated item to the activity to finish.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Callback for editing existing shop
 */
class CreateShopEditCallback implements AsyncQueryTask.LoadCallback<OrderItemMeta> {
    final CreateShopActivity activity;

    CreateShopEditCallback(CreateShopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, OrderItemMeta orderItemMeta, int act) {
        handleEditResult(e, orderItemMeta, act);
    }

    public void handleEditResult(Exception e, OrderItemMeta appendat, int act) {

        // This runs before the outcome is checked, so the button is usable again after a failure.
        activity.postButton.setEnabled(true);
        // A null item with no exception also counts as failure, and the toast then shows only its
        // prefix.
        if (e != null || appendat == null) {
            ToastUtils.showToast(activity.getActivity(), "修改失败 " + (e != null ? e.getMessage() : ""));
        } else {
            activity.finishWithShops(appendat);
        }
    }
}
