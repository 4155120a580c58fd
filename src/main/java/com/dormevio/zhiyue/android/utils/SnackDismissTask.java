/*
 * Dismisses the snack popup; SnackPopupWindow.show posts this task so the popup hides after the
 * display duration.
 */
package com.dormevio.zhiyue.android.utils;

class SnackDismissTask implements Runnable {
    final SnackPopupWindow popup;

    SnackDismissTask(SnackPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
