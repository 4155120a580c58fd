/*
 * Builds the popup's content as one single-line, end-ellipsized text view holding a fixed prompt
 * followed by the copied URL, on a white background. A tap closes the popup before the listener
 * runs, and touches outside it also close it.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

/**
 * Offers the link found on the clipboard; a tap hands it to the listener and closes the popup.
 */
public class ClipboardPopup extends PopupWindow {

    public interface OnLinkClickListener {
        void onLinkClick();
    }

    /**
     * May stay null; a tap then only dismisses the popup.
     */
    private OnLinkClickListener listener;

    public ClipboardPopup(Activity activity, String url) {
        super(activity);
        TextView text = new TextView(activity);
        // 12 dp converted to pixels for this screen's density, applied to the left and right sides
        // only.
        int padding = DisplayUtils.dp2px(activity, 12);
        text.setPadding(padding, 0, padding, 0);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextColor(Color.parseColor("#333333"));
        text.setText("你复制了链接，点击转载：" + url);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLinkClick();
                }
            }
        });
        setContentView(text);
        // A background drawable is set so the popup draws a solid white box; on older Android
        // versions setOutsideTouchable needs one to dismiss on outside touches.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }
}
