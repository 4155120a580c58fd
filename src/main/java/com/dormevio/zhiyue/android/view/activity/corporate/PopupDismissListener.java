/*
 * When a popup is dismissed, sets the header activity's window alpha back to 1 and reapplies the
 * window attributes.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final CorporateHomeHeaderView owner;

    PopupDismissListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // The new alpha takes effect only when the attributes are set back on the window; changing
        // the object alone does not update it.
        owner.activity.getWindow().setAttributes(lp);
    }

}
