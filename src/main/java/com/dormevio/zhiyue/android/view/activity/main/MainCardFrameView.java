package com.dormevio.zhiyue.android.view.activity.main;

/**
 * The frame around a feed: its refresh indicator and loading state.
 */
public interface MainCardFrameView {

    void setRefreshing(boolean refreshing);

    boolean isLoading();

    /** Whether flipping past the first card reloads the feed. */
    boolean isAutoRefreshEnabled();
}
