package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.EditText;

/**
 * A dialog to enter an amount of money; ok hands the amount to the callback (an empty or bad entry counts as 0).
 */
public class AmountPicker {

    public interface AmountPickerCallback {
        void onAmountChanged(double amount);
    }

    final Activity activity;
    final LayoutInflater inflater;
    final AmountPickerCallback callback;

    public AmountPicker(Activity activity, LayoutInflater inflater, AmountPickerCallback callback) {
        this.activity = activity;
        this.inflater = inflater;
        this.callback = callback;
    }

    /** Opens the dialog with amount filled in. */
    public void show(float amount) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(String.valueOf(amount));
        input.setSelectAllOnFocus(true);
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    double value = 0;
                    try {
                        value = Double.parseDouble(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // an empty entry stays 0
                    }
                    if (callback != null) {
                        callback.onAmountChanged(value);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
