/*
 * Closes the owning ShareActivity when the VIP dialog reports it was closed, so dismissing the
 * dialog also ends the share screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.vip.VipDialog;

class ShareFinishListener implements VipDialog.VipDialogCallback {
    final ShareActivity owner;

    ShareFinishListener(ShareActivity shareActivity) {
        this.owner = shareActivity;
    }

    @Override
    public void onClose() {
        owner.finish();

    }
}
