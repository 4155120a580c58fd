/*
 * Drives the auto-scroll preview: a message with what = 1 flags the move as automatic and shows
 * page 1, then posts what = 0 after 1.5 s, which returns to page 0 and stops.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.os.Handler;
import android.os.Message;

class MenuHandler extends Handler {
    final DistrictMenuController controller;

    MenuHandler(DistrictMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        controller.autoScrolling = true;
        controller.viewPager.setCurrentItem(msg.what, true);
        if (msg.what == 0 || msg.what > 1)
            return;
        Message next = Message.obtain();
        next.what = 0;
        controller.handler.sendMessageDelayed(next, 1500);
    }
}
