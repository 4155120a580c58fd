/*
 * Consumes every touch on its view by returning true, so the view's own handling never runs. When
 * the finger lifts, it shows a toast saying gender cannot be changed.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.MotionEvent;
import android.view.View;

class GenderLockTouchListener implements View.OnTouchListener {
    final JiaoYouEditView host;

    GenderLockTouchListener(final JiaoYouEditView host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP shows the toast, so one tap gives one toast.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            host.showToast("性别不能修改");
        }
        return true;
    }
}
