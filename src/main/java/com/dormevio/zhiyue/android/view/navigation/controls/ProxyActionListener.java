/*
 * Adapts a ShareHelper to the share dialog's action listener. A draft click runs the helper's
 * share step and ignores the draft argument. A login request starts VipLoginActivity with the
 * owner's pageCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.view.activity.ShareHelper;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class ProxyActionListener implements ShareDialogHelper.ActionListener {
    final ClipNavigator owner;
    final ShareHelper action;

    ProxyActionListener(ClipNavigator owner, ShareHelper h) {
        this.owner = owner;
        action = h;
    }

    @Override
    public void onDraftClick(Object draft) {
        try {
            action.share();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginRequired(Object draft) {
        VipLoginActivity.startForResult(owner.activity, owner.pageCode);
    }
}
