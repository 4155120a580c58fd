/*
 * Dismiss handler for the permission deny dialog: it finishes the splash activity, reached through
 * its parent PermissionDismissCallback, so dismissing this second dialog closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class PermissionDenyDismissCallback implements AlertDialogBuilder.DialogDismissListener {
    final PermissionDismissCallback parent;

    PermissionDenyDismissCallback(PermissionDismissCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        Logger.debug("SplashActivityBase", "createPermissionDenyDialog  onDismiss finish");
        parent.activity.finish();
    }
}
