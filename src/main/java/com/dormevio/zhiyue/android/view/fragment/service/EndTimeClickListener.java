/*
 * Opens a 24-hour time picker for the product's end time, starting from the time in the end-time
 * field. Written text is parsed as "hour:minute"; EndTimeSetListener writes the chosen time back
 * to the same field.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.TimePickerDialog;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener paired with EndTimeSetListener, which reaches the fragment through this object.
 */
@NBSInstrumented
class EndTimeClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    EndTimeClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String time = fragment.endTimeText.getText().toString();

        // Defaults used when the field is empty or cannot be parsed: 8:00.
        int h = 8;
        int m = 00;

        if (StringUtils.hasContent(time)) {
            try {
                // "09:30" splits into "09" and "30" and parses to 9 and 30.
                String[] t = time.split(":");
                h = Integer.parseInt(t[0]);
                // Any parse failure is swallowed; if the hour parsed but the minute did not, the
                // picker opens at that hour with minute 0.
                m = Integer.parseInt(t[1]);
            } catch (Exception e) {
            }
        }

        TimePickerDialog timePickerDialog;
        // The true flag selects a 24-hour dialog, which matches the 0 to 23 hour written back by
        // the set listener.
        timePickerDialog = new TimePickerDialog(fragment.getActivity(), new EndTimeSetListener(this), h, m, true);
        timePickerDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
