/*
 * Builds the packet dialog in code: a vertical layout with an optional avatar, the sender line,
 * the wishes and the amount.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The opened red packet of a chat message: the sender's avatar and name, the wishes and the amount
 * received (in fen, shown in yuan).
 */
public class RedPacketOpenDialog {

    private final Activity activity;

    public RedPacketOpenDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Uri portraitUri, String senderName, String wishes, int amount) {
        // Skips showing when the activity is closing, since a dialog needs a live activity window.
        if (activity.isFinishing()) {
            return;
        }
        // 16dp in pixels. It is used for the padding and, times four, for the 64dp square avatar.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        if (portraitUri != null) {
            ImageView avatar = new ImageView(activity);
            avatar.setImageURI(portraitUri);
            content.addView(avatar, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        }
        // Without a sender name the line stays empty; otherwise "的红包" is added after the name.
        content.addView(text(senderName == null ? "" : senderName + "的红包", 16));
        content.addView(text(wishes == null ? "" : wishes, 14));
        // The amount is in fen and divided by 100. For example, 1234 shows as "12.34元";
        // Locale.CHINA fixes the decimal point.
        content.addView(text(String.format(Locale.CHINA, "%.2f元", amount / 100f), 28));

        // The button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity).setView(content).setPositiveButton("确定", null).show();
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
