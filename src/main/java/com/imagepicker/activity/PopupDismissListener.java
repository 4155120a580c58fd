/*
 * Restores the title arrow to its up state whenever the folder popup closes, reaching the activity
 * through the runnable that created the popup.
 */
package com.imagepicker.activity;

import android.widget.PopupWindow;

import com.dormevio.zhiyue.android.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FolderLoadedRunnable runnable;

    PopupDismissListener(FolderLoadedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss() {
        runnable.callback.activity.titleArrow
                .setImageResource(R.drawable.imagepicker_icon_up_arrow);
    }
}
