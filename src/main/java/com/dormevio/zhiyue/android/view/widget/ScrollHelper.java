/*
 * Adds a hidden back-to-top label to a container and toggles it from scroll positions that the
 * list's owner must forward to onScroll, which also records the list a tap will scroll. A tap
 * jumps the list to its first row and hides the label.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "back to top" button of a feed list: it shows in the list's container once the list is scrolled
 * past its first screen, and a tap brings the list back to its first row.
 */
public class ScrollHelper {

    private final ViewGroup container;
    private final TextView topButton;
    private AbsListView listView;

    public ScrollHelper(Context context, ViewGroup container) {
        this.container = container;
        topButton = new TextView(context);
        topButton.setText("回到顶部");
        topButton.setTextColor(Color.WHITE);
        topButton.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        topButton.setPadding(padding, padding, padding, padding);
        topButton.setVisibility(View.GONE);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listView != null) {
                    listView.setSelection(0);
                }
                topButton.setVisibility(View.GONE);
            }
        });
        // In a FrameLayout the label floats at the bottom right, 8 dp from the left and top and 16
        // dp from the right and bottom; other containers use their default params, and a null
        // container never gets the label.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            params.setMargins(padding, padding, padding * 2, padding * 2);
            container.addView(topButton, params);
        } else if (container != null) {
            container.addView(topButton);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.listView = view;
        // The first screen ends once the first visible row's index reaches the number of visible
        // rows: with 8 rows on screen the label shows from row 8 on; with no rows visible it stays
        // hidden.
        boolean beyondFirstScreen = visibleItemCount > 0 && firstVisibleItem >= visibleItemCount;
        topButton.setVisibility(beyondFirstScreen && container != null ? View.VISIBLE : View.GONE);
    }
}
