/*
 * TextViewCounter connects BadgeManager counts to a plain text view. It shows or hides the view
 * and writes the count. getView hands the same view back, so the manager can tell which view a
 * counter drives.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.badge.BadgeManager;

/**
 * The badges of the community entries.
 */
public class CommunityBadges {

    /**
     * Shows a count on a text view ("99+" above 99) and hides it at 0.
     */
    public static class TextViewCounter implements BadgeManager.Counter {
        final Context context;
        final TextView textView;

        public TextViewCounter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public void showCount(int type, int count) {
            // Zero and negative counts both hide the badge. The type argument is not used, so one
            // counter shows whatever count it is given.
            if (count <= 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped for display; for example 150 shows "99+" while 99 shows
            // "99".
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }

        @Override
        public Object getView() {
            return textView;
        }
    }
}
