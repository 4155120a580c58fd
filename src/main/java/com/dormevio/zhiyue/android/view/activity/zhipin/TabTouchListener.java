/*
 * Sends a touch-down on a tab view to the controller's onTabSelected, using the view's tag as the
 * tab key. A true result consumes the touch and blocks the tab switch, and every other touch
 * action returns false.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {
    final ZhipinMainController controller;

    TabTouchListener(ZhipinMainController controller) {
        this.controller = controller;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return controller.onTabSelected(v.getTag() + "");
        }
        return false;
    }
}
