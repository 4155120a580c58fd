// Stand-in for PinterestLikeAdapterView (huewu, MultiColumnListView): adapter items laid out in columns, each into the shortest one, with footers and load-more at the end.
package com.huewu.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.huewu.pla.lib.internal.PLA_AdapterView;

public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Rows above the items, counted in item click positions (the pull-to-refresh header). */
    protected final LinearLayout headerContainer;
    protected final ScrollView scrollView;
    private final LinearLayout columnsRow;
    private final LinearLayout footerContainer;
    private final int columnCount;
    private ListAdapter adapter;
    private int selectorRes;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMoreComplete = true;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutItems();
        }

        @Override
        public void onInvalidated() {
            layoutItems();
        }
    };

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = attrs == null ? 2
                : Math.max(1, attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "plaColumnNumber", 2));
        scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(body, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        body.addView(headerContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        columnsRow = new LinearLayout(context);
        columnsRow.setOrientation(LinearLayout.HORIZONTAL);
        body.addView(columnsRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < columnCount; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            columnsRow.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        body.addView(footerContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY && !scrollView.canScrollVertically(1)
                        && onLoadMoreListener != null && loadingMoreComplete) {
                    loadingMoreComplete = false;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public ListAdapter getAdapter() {
        // Returns the adapter as it was set; the library's list, like ListView, returns a wrapper
        // that includes header and footer rows once any are added.
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        layoutItems();
    }

    /** The drawable shown over a pressed item. */
    public void setSelector(int resId) {
        selectorRes = resId;
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        // data and isSelectable are ignored, so footers never report item clicks, unlike the
        // library's list, where a selectable footer reports clicks with its data.
        footerContainer.addView(view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** True when no load-more is pending, so reaching the end asks for more. */
    public boolean isLoadingMoreComplete() {
        return loadingMoreComplete;
    }

    /** Ends the pending load-more. */
    public void onLoadMoreComplete() {
        loadingMoreComplete = true;
    }

    /** Scrolls the items, not the frame around them. */
    @Override
    public void scrollTo(int x, int y) {
        if (scrollView != null) {
            scrollView.scrollTo(x, y);
        } else {
            super.scrollTo(x, y);
        }
    }

    /** Puts every item in the column that is shortest so far. */
    private void layoutItems() {
        int[] heights = new int[columnCount];
        for (int c = 0; c < columnCount; c++) {
            ((ViewGroup) columnsRow.getChildAt(c)).removeAllViews();
        }
        if (adapter == null) {
            return;
        }
        int columnWidth = getWidth() > 0 ? getWidth() / columnCount : 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int shortest = 0;
            for (int c = 1; c < columnCount; c++) {
                if (heights[c] < heights[shortest]) {
                    shortest = c;
                }
            }
            ViewGroup column = (ViewGroup) columnsRow.getChildAt(shortest);
            FrameLayout cell = new FrameLayout(getContext());
            // Passes null as convertView and builds every item on each data change, where the
            // library's list recycles off-screen item views and creates only the visible ones.
            View itemView = adapter.getView(i, null, cell);
            cell.addView(itemView);
            if (selectorRes != 0) {
                cell.setForeground(getResources().getDrawable(selectorRes));
            }
            final int position = i + headerContainer.getChildCount();
            final long id = adapter.getItemId(i);
            final View clicked = itemView;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(clicked, position, id);
                }
            });
            column.addView(cell, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (columnWidth > 0) {
                cell.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heights[shortest] += cell.getMeasuredHeight();
            } else {
                heights[shortest] += 1;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && adapter != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    layoutItems();
                }
            });
        }
    }
}
