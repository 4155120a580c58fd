/*
 * Wraps the library's pull-to-refresh list and adds a load-more footer, built once in init and
 * placed in front of any adapter. The inner list's scroll listener passes each event to the
 * caller's OnScrollListener, then calls loadMore whenever the last item is in view. The state
 * field links the two sides: the host sets it with setMore, setLoadingMore, setNoMoreData or
 * setNoData after each response, and loadMore acts only in STATE_MORE. Every state setter also
 * rewrites the footer's spinner and text.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Pull-to-refresh list with a footer that loads the next page: when the last row comes into view while more data
 * is there, the LoadMoreCallback is asked to load it, and the footer shows the state (loading, no more, no data).
 */
public class LoadMoreListView extends PullToRefreshListView {

    /** Asked for the next page; returns true when a load was started. */
    public interface LoadMoreCallback {
        boolean onLoadMore();
    }

    public interface OnScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    /** Sees each touch on the list first; returning true consumes it. */
    public interface OnTouchEventListener {
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * Footer views built in code. The padding is 12dp converted to pixels: at density 2.0 that is
     * 24px above and below, and the text sits 12px right of the spinner.
     */
    public static class FooterHolder {
        public final View footerView;
        final ProgressBar progressBar;
        final TextView textView;

        FooterHolder(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(0, padding, 0, padding);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            textView = new TextView(context);
            textView.setPadding(padding / 2, 0, 0, 0);
            layout.addView(progressBar);
            layout.addView(textView);
            footerView = layout;
        }
    }

    /**
     * Only STATE_MORE lets a scroll start a load; the other values only choose what the footer
     * shows and what isLoadingMore and hasMore report.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_LOADING_MORE = 2;
    private static final int STATE_LOADING_DATA = 3;
    private static final int STATE_NO_MORE = 4;
    private static final int STATE_NO_DATA = 5;

    public FooterHolder footerHolder;
    private int state = STATE_IDLE;
    private LoadMoreCallback loadMoreCallback;
    private OnScrollListener onScrollListener;
    private OnTouchEventListener onTouchEventListener;
    private String noMoreText = "没有更多了";
    private String noDataText = "暂无数据";
    private boolean noDataImageVisible = true;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footerHolder = new FooterHolder(context);
        ListView listView = getRefreshableView();
        // The footer is added with no data and as not selectable, so tapping it does not fire the
        // list's item click.
        listView.addFooterView(footerHolder.footerView, null, false);
        // This is the inner list's only scroll listener; setOnScrollListener below just stores the
        // caller's listener, so setting one directly on getRefreshableView would replace this and
        // stop load-more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // onScroll fires many times while the end is in view; the state check in loadMore
                // keeps this to one request. With first visible 8, 3 visible and 11 in total
                // (footer included), 8 + 3 >= 11, so it fires.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
        showFooter(false, "");
    }

    /** The end of the list is in view: asks for the next page when there is one and nothing is loading. */
    private void loadMore() {
        // Nothing loads during a pull-to-refresh, or before setMore has given a callback.
        if (state == STATE_MORE && loadMoreCallback != null && !isRefreshing()) {
            // If the callback returns false the state stays STATE_MORE, so the next scroll event
            // asks again.
            if (loadMoreCallback.onLoadMore()) {
                setLoadingMore();
            }
        }
    }

    private void showFooter(boolean progress, String text) {
        // Every state setter makes the footer visible again, undoing an earlier
        // setFooterVisable(false).
        footerHolder.footerView.setVisibility(View.VISIBLE);
        footerHolder.progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        footerHolder.textView.setText(text);
    }

    /** More data is there: the next page loads when the end comes into view. */
    public void setMore(LoadMoreCallback callback) {
        loadMoreCallback = callback;
        state = STATE_MORE;
        showFooter(false, "");
    }

    public void setLoadingMore() {
        state = STATE_LOADING_MORE;
        showFooter(true, "加载中...");
    }

    /** The first page is loading. */
    public void setLoadingData() {
        state = STATE_LOADING_DATA;
        showFooter(true, "加载中...");
    }

    public void setNoMoreData() {
        state = STATE_NO_MORE;
        showFooter(false, noMoreText);
    }

    /** No more data, with a taller footer so that the last row can scroll clear of bars over the list. */
    public void setNoMoreDataHeighten() {
        setNoMoreData();
        // 40dp in pixels: at density 3.0 that is 120, so 60px of padding above and 120px below.
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        footerHolder.footerView.setPadding(0, padding / 2, 0, padding);
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
        // The new text shows now only if the footer is already in the no-more state; otherwise it
        // waits for the next setNoMoreData.
        if (state == STATE_NO_MORE) {
            footerHolder.textView.setText(text);
        }
    }

    /** The list is empty. */
    public void setNoData() {
        state = STATE_NO_DATA;
        showFooter(false, noDataText);
        // Puts the image above the text; resource 0 removes it.
        footerHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0,
                noDataImageVisible ? android.R.drawable.ic_dialog_info : 0, 0, 0);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        if (state == STATE_NO_DATA) {
            footerHolder.textView.setText(text);
        }
    }

    public void setNoDataImageVisible(boolean visible) {
        noDataImageVisible = visible;
        if (state == STATE_NO_DATA) {
            // Re-runs setNoData so that the image change shows at once.
            setNoData();
        }
    }

    public void setFooterVisable(boolean visible) {
        footerHolder.footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isLoadingMore() {
        return state == STATE_LOADING_MORE;
    }

    public boolean hasMore() {
        return state == STATE_MORE;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setMode(enabled ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        onTouchEventListener = listener;
    }

    /**
     * Goes to the inner ListView, which already holds the footer from init.
     */
    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event before the list and its pull handling; returning true stops
        // the event there.
        if (onTouchEventListener != null && onTouchEventListener.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
