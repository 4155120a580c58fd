/*
 * A FrameLayout holding one full-size RecyclerView, whose scroll listener raises onLoadMore when a
 * downward scroll reaches the bottom. The loading flag blocks further requests until stopLoading.
 * startRefresh sets the flag too, so no load-more fires during a refresh.
 */
package com.wellatro.yac.ftvideoclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for a refresh (startRefresh) and for the next page when it is scrolled to its
 * end, while the footer is enabled. stopLoading ends either request.
 */
public class SwipeLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private ActionListener actionListener;
    private boolean footerViewEnable = true;
    private boolean loading;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to scrolls toward the end, and canScrollVertically(1) being
                // false means nothing is left below. With no listener set, nothing is marked as
                // loading.
                if (dy > 0 && !loading && footerViewEnable && !view.canScrollVertically(1) && actionListener != null) {
                    loading = true;
                    actionListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setFooterViewEnable(boolean enable) {
        footerViewEnable = enable;
    }

    public void startRefresh() {
        // The flag is set even when no listener is set, so a refresh started before
        // setActionListener still blocks load-more until stopLoading.
        loading = true;
        if (actionListener != null) {
            actionListener.onRefresh();
        }
    }

    public void stopLoading() {
        loading = false;
    }

    public interface ActionListener {

        void onRefresh();

        void onLoadMore();
    }
}
