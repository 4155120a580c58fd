package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;

/**
 * Short toasts for messages, string resources and errors. The gravity form places the toast at gravity and offset.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * Shows the exception's message, or the generic error text when it has none.
     */
    public static void showError(Context context, Throwable e) {
        if (context == null) {
            return;
        }
        String message = e == null ? null : e.getMessage();
        showToast(context, TextUtils.isEmpty(message) ? context.getString(R.string.error_unknown) : message);
    }

}
