/*
 * Restores full window opacity when the expert search popup closes, by setting alpha back to 1 on
 * the activity window's attributes and reapplying them.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ExpertSearchActivity activity;

    PopupDismissListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
