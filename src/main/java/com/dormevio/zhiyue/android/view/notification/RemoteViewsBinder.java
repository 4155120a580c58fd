package com.dormevio.zhiyue.android.view.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.RemoteViews;

/**
 * Gives the texts of a custom notification layout the colours of the system's notification title and text, so
 * that they stay readable on light and dark notification backgrounds.
 */
public class RemoteViewsBinder {
    private final int titleColor;
    private final int contentColor;

    private RemoteViewsBinder(Context context) {
        titleColor = textColor(context, android.R.style.TextAppearance_Material_Notification_Title);
        contentColor = textColor(context, android.R.style.TextAppearance_Material_Notification);
    }

    public static RemoteViewsBinder with(Context context) {
        return new RemoteViewsBinder(context);
    }

    private static int textColor(Context context, int style) {
        TypedArray a = context.obtainStyledAttributes(style, new int[]{android.R.attr.textColor});
        try {
            return a.getColor(0, 0xFF000000);
        } finally {
            a.recycle();
        }
    }

    public RemoteViewsBinder styleTitle(RemoteViews views, int viewId) {
        views.setTextColor(viewId, titleColor);
        return this;
    }

    public RemoteViewsBinder styleContent(RemoteViews views, int viewId) {
        views.setTextColor(viewId, contentColor);
        return this;
    }
}
