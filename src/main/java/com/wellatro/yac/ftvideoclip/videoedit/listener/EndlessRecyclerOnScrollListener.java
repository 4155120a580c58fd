/*
 * Calls onLoadMore on every scroll event towards the end while the last item is visible, so one
 * swipe can trigger it several times. The list must use a LinearLayoutManager or a subclass, or
 * the cast fails.
 */
package com.wellatro.yac.ftvideoclip.videoedit.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll towards the end shows the last item.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if ((dx > 0 || dy > 0) && manager != null
                && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
