/*
 * Sets the text of the activity's header_title TextView, either from a string resource id or from
 * a String. A 0 id, a null string or an empty string falls back to the char_null resource.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

public class HeaderTitleHelper {

    private final Activity activity;

    public HeaderTitleHelper(Activity activity) {
        this.activity = activity;
    }

    public void setHeaderTitleRes(int resId) {
        TextView headerTitle = (TextView) activity
                .findViewById(R.id.header_title);
        // Screens that have no header title view are left unchanged.
        if (headerTitle == null) {
            return;
        }
        // 0 is never a valid resource id, so it selects the placeholder text.
        if (resId != 0) {
            headerTitle.setText(resId);
        } else {
            headerTitle.setText(R.string.char_null);
        }
    }

    public void setHeaderTitle(String resId) {
        TextView headerTitle = (TextView) activity
                .findViewById(R.id.header_title);
        if (resId != null && resId.length() > 0) {
            headerTitle.setText(resId);
        } else {
            headerTitle.setText(R.string.char_null);
        }
    }

}
