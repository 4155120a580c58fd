package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ListItemSupport joined to a LoadMoreListView: it loads the first page through the LoadMoreListener, asks for the
 * next page when the list's footer comes into view, and shows the empty view or text when there are no rows.
 */
public abstract class BaseListAdapter<T> extends ListItemSupport<T> {

    /** Loads pages for the adapter; onLoadMore gets the rows shown so far. */
    public interface LoadMoreListener {
        void onLoadFirstPage(boolean refresh);

        void onLoadMore(List<Object> list);
    }

    protected final LoadMoreListView listView;
    protected final View emptyView;
    protected final LoadMoreListener loadMoreListener;
    private boolean hasMore;
    private boolean loadMoreEnabled = true;

    public BaseListAdapter(Activity activity, LoadMoreListView listView, View emptyView, ItemBinder itemBinder,
                           LoadMoreListener loadMoreListener) {
        this(activity, 0, listView, emptyView, itemBinder, loadMoreListener);
    }

    @SuppressWarnings("unchecked")
    public BaseListAdapter(Activity activity, int resource, LoadMoreListView listView, View emptyView,
                           ItemBinder itemBinder, LoadMoreListener loadMoreListener) {
        super(activity, resource, itemBinder);
        this.listView = listView;
        this.emptyView = emptyView;
        this.loadMoreListener = loadMoreListener;
        if (listView != null) {
            listView.setAdapter(this);
        }
    }

    /** Loads the first page; refresh drops what was cached. */
    public void loadData(boolean refresh) {
        if (listView != null) {
            listView.setLoadingData();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadFirstPage(refresh);
        }
    }

    /** Off: the list shows one page only, whatever the loads answer. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore && loadMoreEnabled;
        hasMore = this.hasMore;
        if (listView == null) {
            return;
        }
        if (hasMore) {
            listView.setMore(new LoadMoreListView.LoadMoreCallback() {
                @Override
                public boolean onLoadMore() {
                    if (loadMoreListener == null) {
                        return false;
                    }
                    loadMoreListener.onLoadMore(new ArrayList<Object>(data));
                    return true;
                }
            });
        } else if (data.isEmpty()) {
            listView.setNoData();
        } else {
            listView.setNoMoreData();
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** A load has ended, with or without rows. */
    public void finishLoading() {
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        if (emptyView != null) {
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoMoreData() {
        setHasMore(false);
    }

    public void setNoDataText(String text) {
        if (listView != null) {
            listView.setNoDataText(text);
            listView.setNoData();
        }
    }

    /** No rows: shows the text in the list's footer. */
    public void showEmptyText(String text) {
        hasMore = false;
        setData(null);
        setNoDataText(text);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
