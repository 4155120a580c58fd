/*
 * Dialog whose show and dismiss do nothing when the activity that owns it is finishing or gone.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.app.Dialog;

import com.dormevio.zhiyue.android.view.ActivityStack;

public class SafeDialog extends Dialog {
    Activity activity;

    public SafeDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    @Override
    public void dismiss() {
        // Dismiss is also skipped when the dialog is not showing, or when another activity is on
        // top of the stack; in that case the dialog stays open.
        if (activity == null || activity.isFinishing() || !isShowing() || ActivityStack.getInstance().getTopActivity() != activity) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.show();
    }
}
