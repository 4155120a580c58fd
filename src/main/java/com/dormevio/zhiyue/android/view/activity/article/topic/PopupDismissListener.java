/*
 * When the post popup is dismissed, sets the activity's background dim back to 1f through
 * postPopup.dimBackground.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

  final TopicMainNewActivityController controller;

  PopupDismissListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onDismiss() {
    controller.postPopup.dimBackground(controller.activity, 1f);
  }
}
