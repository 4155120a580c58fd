/*
 * Opens the host edit view's birthday picker on click. The dialog is created once and cached on
 * the host. It preselects the stored year, month and day, or 1 January 1990 while any of them is
 * still zero. The chosen date comes back through BirthdaySelectListener.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.BirthdayPickerDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BirthdayClickListener implements View.OnClickListener {
    final JiaoYouEditView host;

    BirthdayClickListener(JiaoYouEditView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (host.birthdayPicker == null) {
            host.birthdayPicker = new BirthdayPickerDialog(host.activity);
        }
        // A new listener is set on every click, replacing any listener set by an earlier click.
        host.birthdayPicker.setOnDateSetListener(new BirthdaySelectListener(this));
        if (host.year != 0 && host.month != 0 && host.day != 0) {
            host.birthdayPicker.showDate(host.year, host.month, host.day);
        } else {
            host.birthdayPicker.showDate(1990, 1, 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
