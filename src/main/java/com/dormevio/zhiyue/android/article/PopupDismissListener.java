/*
 * Dismiss handler for the notification prompt shown after following. It only reports the close to
 * the model with fixed arguments.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class PopupDismissListener implements AlertDialogBuilder.DialogDismissListener {
   final FollowRequestHandler parent;

   PopupDismissListener(FollowRequestHandler parent) {
      this.parent = parent;
   }

   public void onDismiss() {
      ZhiyueModelHolder.zhiyueModel.onNotifyCommit("notificationPopupClose", "3", "1");
   }
}
