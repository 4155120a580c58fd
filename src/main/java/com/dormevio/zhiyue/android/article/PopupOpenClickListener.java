/*
 * Click handler for the notification prompt's open button. It reports the open through the model,
 * then calls openNotificationSettings with the context of the holder reached through the parent
 * FollowRequestHandler.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PopupOpenClickListener implements AlertDialogBuilder.ClickListener {
   final FollowRequestHandler parent;

   PopupOpenClickListener(FollowRequestHandler parent) {
      this.parent = parent;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The report is made before the settings screen is opened.
      ZhiyueModelHolder.zhiyueModel.onNotifyCommit("notificationPopupOpen", "3", "1");
      ModifyJobDialogUtils.openNotificationSettings(this.parent.owner.context);
      NBSActionInstrumentation.onClickEventExit();
   }
}
