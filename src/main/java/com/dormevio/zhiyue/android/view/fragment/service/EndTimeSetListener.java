/*
 * Writes the time picked in the end-time dialog into the fragment's end-time field as zero-padded
 * "HH:mm", the format EndTimeClickListener parses when the dialog next opens.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time-set callback that reaches the fragment through the click listener that created it.
 */
class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EndTimeClickListener clickListener;

    EndTimeSetListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hour = Integer.toString(hourOfDay);
        String minu = Integer.toString(minute);

        // Pads single digits, so 7 hours and 3 minutes become "07:03".
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }
        if (minute < 10) {
            minu = "0" + minu;
        }

        clickListener.fragment.endTimeText.setText(hour + ":" + minu);
    }
}
