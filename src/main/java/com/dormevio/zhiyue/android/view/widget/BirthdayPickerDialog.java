package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Picks a birthday (no later than today); the listener gets year, month (1-12) and day as text.
 */
public class BirthdayPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(String year, String month, String day);
    }

    private final Activity activity;
    private OnDateSetListener onDateSetListener;

    public BirthdayPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    /** Opens the picker at the given date (month 1-12). */
    public void showDate(int year, int month, int day) {
        if (activity.isFinishing()) {
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet(String.valueOf(y), String.valueOf(m + 1), String.valueOf(d));
                }
            }
        }, year, month - 1, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
