package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListItemSupport joined to a LoadMoreListView: it loads the first page through the LoadMoreListener (by itself
 * once the list is shown, unless the host started a load first or turned auto load off, and again on a pull),
 * asks for the next page when the list's footer comes into view, and shows the empty text when there are no rows.
 * A view given to the constructor is the list's header.
 */
public abstract class BaseListAdapter<T> extends ListItemSupport<T> {

    /** Loads pages for the adapter; onLoadMore gets the rows shown so far. */
    public interface LoadMoreListener {
        void onLoadFirstPage(boolean refresh);

        void onLoadMore(List<Object> list);
    }

    protected final LoadMoreListView listView;
    protected final LoadMoreListener loadMoreListener;
    private boolean hasMore;
    private boolean loadMoreEnabled = true;
    private boolean autoLoad = true;
    private boolean loadStarted;
    private boolean loading;
    private View headerView;
    private View emptyFooter;

    public BaseListAdapter(Activity activity, LoadMoreListView listView, View header, ItemBinder itemBinder,
                           LoadMoreListener loadMoreListener) {
        this(activity, 0, listView, header, itemBinder, loadMoreListener);
    }

    @SuppressWarnings("unchecked")
    public BaseListAdapter(Activity activity, int resource, LoadMoreListView listView, View header,
                           ItemBinder itemBinder, LoadMoreListener loadMoreListener) {
        super(activity, resource, itemBinder);
        this.listView = listView;
        this.loadMoreListener = loadMoreListener;
        if (listView != null) {
            listView.setAdapter(this);
            setHeaderView(header);
            listView.setOnRefreshListener(refreshView -> loadData(true));
            listView.post(() -> {
                if (autoLoad && !loadStarted) {
                    loadData(false);
                }
            });
        }
    }

    /** Off: the adapter does not load the first page by itself; the host does. */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /** Loads the first page; refresh drops what was cached. */
    public void loadData(boolean refresh) {
        loadStarted = true;
        loading = true;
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
        loading = false;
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
        loading = false;
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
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

    /** Reloads the first page, with the list's refresh header when it has one. */
    public void setRefreshing() {
        if (listView != null && listView.getMode() != LoadMoreListView.Mode.DISABLED && !listView.isRefreshing()) {
            listView.setRefreshing();
        } else {
            loadData(true);
        }
    }

    /** A first page is loading. */
    public boolean isRefreshing() {
        return loading || (listView != null && listView.isRefreshing());
    }

    public boolean isLoadingMore() {
        return listView != null && listView.isLoadingMore();
    }

    public LoadMoreListView getRefreshableView() {
        return listView;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** The list's header; a new one replaces the old. */
    public void setHeaderView(View view) {
        if (listView == null || view == headerView) {
            return;
        }
        ListView list = listView.getRefreshableView();
        if (headerView != null) {
            list.removeHeaderView(headerView);
        }
        headerView = view;
        if (view != null) {
            list.addHeaderView(view);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    /** No more pages: the footer shows text. */
    public void setFooterText(String text) {
        hasMore = false;
        if (listView != null) {
            listView.setNoMoreText(text);
            listView.setNoMoreData();
        }
    }

    public void setFooterVisable(boolean visible) {
        if (listView != null) {
            listView.setFooterVisable(visible);
        }
    }

    /** No rows: shows view (a no-data or error view) under the list's header, in place of the rows. */
    public void showEmpty(View view) {
        hasMore = false;
        setData(null);
        if (listView == null) {
            return;
        }
        ListView list = listView.getRefreshableView();
        if (emptyFooter != null) {
            list.removeFooterView(emptyFooter);
        }
        emptyFooter = view;
        list.addFooterView(view);
        listView.setFooterVisable(false);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (emptyFooter != null && !data.isEmpty()) {
            listView.getRefreshableView().removeFooterView(emptyFooter);
            emptyFooter = null;
            listView.setFooterVisable(true);
        }
    }
}
