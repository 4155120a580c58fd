/*
 * Routes presses on a tab indicator to the controller by the view's tag; a true result consumes
 * the touch, so the tab host does not switch.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import android.view.MotionEvent;
import android.view.View;

class DatingTabTouchListener implements View.OnTouchListener {

    final DatingTabController controller;

    DatingTabTouchListener(DatingTabController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN reaches onTabClicked; other actions short-circuit to false, and a null
        // tag becomes the string "null".
        return event.getAction() == MotionEvent.ACTION_DOWN && controller.onTabClicked(v.getTag() + "");
    }
}
