/*
 * Keeps the left-list highlight in step with scrolling on the right-hand list. On each scroll
 * event, unless a left-list click happened within the last 300 ms, it selects and highlights the
 * left row at the right list's first visible position, so the two lists track the same category.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;
import android.widget.AbsListView;

class CategoryScrollListener implements AbsListView.OnScrollListener {
    final ServiceCategoryFragment fragment;

    CategoryScrollListener(ServiceCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // 点击一级category后300ms内的滚动不同步选中项
        if (System.currentTimeMillis() - fragment.lastClickTime < 300)
            return;

        // getChildAt returns null when the left list has no child at that index, and then the
        // highlight stays where it is.
        View itemView = fragment.categoryList.getChildAt(firstVisibleItem);
        if (itemView != null) {
            fragment.categoryList.setSelection(firstVisibleItem);
            fragment.primaryAdapter.selectItem(itemView, firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
