/*
 * Dismiss listener for RadiusPickerPopup that sets the host window's alpha back to 1.0, undoing
 * the 0.7 applied in show. It runs on each dismissal, whether by cancel, confirm or an outside
 * touch.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class RadiusPickerDismissListener implements PopupWindow.OnDismissListener {

        final RadiusPickerPopup owner;

        RadiusPickerDismissListener(RadiusPickerPopup owner) {
			this.owner=owner;
        }

        @Override
        public void onDismiss() {
            // 设置背景颜色变化
            WindowManager.LayoutParams lp = ((Activity) owner.context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((Activity) owner.context).getWindow().setAttributes(lp);
        }
    }
