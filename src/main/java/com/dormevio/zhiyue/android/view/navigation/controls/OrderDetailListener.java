/*
 * Handles share dialog actions for orders. A draft click opens OrderDetailEditActivity with null
 * and 0, whatever draft is passed. A login request starts VipLoginActivity with the owner's
 * dataCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.view.activity.order.OrderDetailEditActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class OrderDetailListener implements ShareDialogHelper.ActionListener {
    final ClipNavigator owner;

    OrderDetailListener(ClipNavigator owner) {
        this.owner = owner;
    }

    @Override
    public void onDraftClick(Object draft) {
        try {
            OrderDetailEditActivity.start(owner.activity, null, 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginRequired(Object draft) {
        VipLoginActivity.startForResult(owner.activity, owner.dataCode);
    }
}
