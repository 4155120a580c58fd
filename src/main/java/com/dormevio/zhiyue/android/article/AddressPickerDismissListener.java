/*
 * Resets the activity window's alpha to 1.0 when the address picker's PopupWindow is dismissed.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class AddressPickerDismissListener implements PopupWindow.OnDismissListener {
    final AddressPicker host;

    AddressPickerDismissListener(AddressPicker addressPicker) {
        host = addressPicker;
    }

    public void onDismiss() {
        // host.context must be an Activity, or the cast throws; the attributes are edited and then
        // written back with setAttributes, because editing them alone does not update the window.
        WindowManager.LayoutParams lp = ((Activity) host.context).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) host.context).getWindow().setAttributes(lp);
    }
}
