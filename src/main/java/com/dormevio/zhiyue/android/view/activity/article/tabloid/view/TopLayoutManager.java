/*
 * A LinearLayoutManager whose smoothScrollToPosition uses its own scroller, so that scrolling to a
 * position stops with the target's start at a fixed 90dp past the list's start edge.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    private static class TopSmoothScroller extends LinearSmoothScroller {

        Context context;

        TopSmoothScroller(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference, viewEnd and boxEnd are ignored. For example, with boxStart 0,
            // viewStart 500 and 90dp equal to 270px, dt is -230 and the view stops at 270.
            return (boxStart - viewStart) + DisplayUtils.dp2px(context, 90);
        }
    }

}
