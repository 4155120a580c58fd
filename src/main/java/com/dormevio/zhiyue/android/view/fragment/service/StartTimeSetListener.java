/*
 * Writes the time picked in the start-time dialog into the fragment's start-time field as
 * zero-padded "HH:mm", the format StartTimeClickListener parses when the dialog next opens.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time-set callback that reaches the fragment through the click listener that created it.
 */
class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final StartTimeClickListener clickListener;

    StartTimeSetListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hour = Integer.toString(hourOfDay);
        String minu = Integer.toString(minute);

        // Pads single digits, so 9 hours and 0 minutes become "09:00".
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }
        if (minute < 10) {
            minu = "0" + minu;
        }

        clickListener.fragment.startTimeText.setText(hour + ":" + minu);
    }
}
