package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.widget.PopupWindow;

/**
 * When the publish menu closes, the screen behind it is no longer dimmed.
 */
class PostPopupDismissListener implements PopupWindow.OnDismissListener {
    final TopicMainNewActivityController controller;

    PostPopupDismissListener(TopicMainNewActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        controller.postPopup.dimBackground(controller.activity, 1f);
    }
}
