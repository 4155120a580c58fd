package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog that shows a given view; its close view dismisses it.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View contentView) {
        super(context);
        setContentView(contentView);
    }

    public void setCloseView(View closeView) {
        closeView.setOnClickListener(new DismissClickListener(this));
    }
}
