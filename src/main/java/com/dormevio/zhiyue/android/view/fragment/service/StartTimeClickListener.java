/*
 * Opens a 24-hour time picker for the product's start time, starting from the time in the
 * start-time field. Written text is parsed as "hour:minute"; StartTimeSetListener writes the
 * chosen time back to the same field.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.TimePickerDialog;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener paired with StartTimeSetListener, which reaches the fragment through this object.
 */
@NBSInstrumented
class StartTimeClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    StartTimeClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String time = fragment.startTimeText.getText().toString();

        // Defaults used when the field is empty or cannot be parsed: 8:00.
        int h = 8;
        int m = 00;

        if (StringUtils.hasContent(time)) {
            try {
                // "14:45" splits into "14" and "45" and parses to 14 and 45.
                String[] t = time.split(":");
                h = Integer.parseInt(t[0]);
                // Parse failures are swallowed; text without a colon fails on the missing second
                // part after the hour has already been set.
                m = Integer.parseInt(t[1]);
            } catch (Exception e) {
            }
        }

        TimePickerDialog timePickerDialog;
        // The true flag asks for a 24-hour dialog, matching the hour range written back by the set
        // listener.
        timePickerDialog = new TimePickerDialog(fragment.getActivity(), new StartTimeSetListener(this), h, m, true);
        timePickerDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
