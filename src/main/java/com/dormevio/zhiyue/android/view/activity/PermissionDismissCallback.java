/*
 * Runs when the permission policy dialog is dismissed and shows the deny dialog instead of
 * leaving; that dialog's dismiss finishes the activity and its confirm accepts the policy, both
 * reaching the activity through this callback.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class PermissionDismissCallback implements AlertDialogBuilder.DialogDismissListener {

    final SplashActivityBase activity;

    PermissionDismissCallback(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Logger.debug("SplashActivityBase", "createPermissionPolicyDialog DismissCallback onClick");
        AlertDialogBuilder.showPermissionDenyDialog(activity,
                new PermissionDenyDismissCallback(this),
                new PermissionDenyConfirmClickListener(this));
    }
}
