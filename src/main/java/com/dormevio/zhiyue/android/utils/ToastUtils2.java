package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;

/**
 * Short toasts for messages, string resources and errors. The Gravity forms place the toast at gravity and offset.
 */
public class ToastUtils2 {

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

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, String message, int gravity, int xOffset, int yOffset) {
        showToast(context, message, gravity, xOffset, yOffset);
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    public static void showText(Context context, String message) {
        showToast(context, message);
    }

    public static void showTip(Context context, String message) {
        showToast(context, message);
    }

    public static void showNotice(Context context, String message) {
        showToast(context, message);
    }

    public static void showWarning(Context context, String message) {
        showToast(context, message);
    }

    public static void showLoadingToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showGravityToast(Context context, String message, int gravity, int xOffset, int yOffset) {
        showToast(context, message, gravity, xOffset, yOffset);
    }

    public static void showToastAt(Context context, String message, int gravity, int xOffset, int yOffset) {
        showToast(context, message, gravity, xOffset, yOffset);
    }

    public static void showWithGravity(Context context, String message, int gravity, int xOffset, int yOffset) {
        showToast(context, message, gravity, xOffset, yOffset);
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

    public static void toastError(Context context, Throwable e) {
        showError(context, e);
    }

    public static void showException(Context context, Throwable e) {
        showError(context, e);
    }
}
