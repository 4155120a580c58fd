/*
 * Builds and drives the multi-column pull-to-refresh grid view of the main feed. It inflates the
 * grid and a footer, feeds a VideoItemAdapter, and adds the grid to the given container. The
 * refresh, load-more and item-click listeners in this package call back into its package-private
 * fields. Refresh state is mirrored to the MainCardFrameView, and the footer moves between three
 * states: spinner, "no more" message, or hidden. bindData is what attaches the grid to the
 * container, while notifyCardChanged only rebinds data on a grid that is already shown.
 */
package com.dormevio.zhiyue.android.view.activity.main.grid;

import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.LayoutParamsHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.MainCardFrameView;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

public class MainGridViewController {

    final MainActivityHost mainHost;
    final ViewGroup container;
    final CardHolder mainConfig;
    final MainCardActions feedController;
    final MainCardFrameView refreshController;

    final View view;
    /**
     * Also read directly by GridRefreshListener to check whether a load-more is still running.
     */
    MultiColumnPullToRefreshListView gridView;
    View footerView;

    /**
     * The adapter is sized once, from the grid's column count at construction time.
     */
    VideoItemAdapter gridAdapter;

    public MainGridViewController(MainActivityHost mainHost, CardHolder mainConfig, MainCardActions feedController,
                                  MainCardFrameView refreshController, ViewGroup container, boolean videoInlineEnabled) {
        super();

        this.mainHost = mainHost;
        this.mainConfig = mainConfig;
        this.feedController = feedController;
        this.refreshController = refreshController;
        this.container = container;

        view = mainHost.getInflater().inflate(R.layout.main_grid, null);

        gridView = (MultiColumnPullToRefreshListView) view.findViewById(R.id.main_grid);
        footerView = mainHost.getInflater().inflate(R.layout.in_grid_footer_item, null);
        gridView.setSelector(R.drawable.selector_main_griditem);
        gridView.setShowLastUpdatedText(true);
        // The footer is added as not selectable (the false flag), so it cannot be clicked like an
        // item.
        gridView.addFooterView(footerView, null, false);

        gridAdapter = new VideoItemAdapter(mainHost, mainConfig, gridView.getColumnCount(), videoInlineEnabled,
                feedController);
    }

    /**
     * Puts the grid header into its refreshing state and tells the frame view to show refreshing
     * as well.
     */
    public void setRefreshing() {
        Logger.debug("MainGridViewController", "setRefreshing");
        gridView.setRefreshing();
        refreshController.setRefreshing(true);
    }

    /**
     * Detaches the refresh listener before forcing the refreshing state, so no listener is
     * attached while the header refreshes. onRefreshComplete attaches it again.
     */
    public void resetRefreshing() {
        gridView.setOnRefreshListener(null);
        setRefreshing();
    }

    public boolean isRefreshing() {
        return gridView.isRefreshing();
    }

    /**
     * Ends the refresh in both the frame view and the grid, then reattaches the refresh listener
     * that resetRefreshing may have removed. The footer is hidden last.
     */
    public void onRefreshComplete() {
        Logger.debug("MainGridViewController", "onRefreshComplete");
        refreshController.setRefreshing(false);
        gridView.onRefreshComplete();
        gridView.setOnRefreshListener(refreshListener);
        hideLoadMoreFooter();
    }

    /**
     * Field initializers run before the constructor body, but both listeners only store this, so
     * the fields they read later are set by the time they are called.
     */
    MultiColumnPullToRefreshListView.OnRefreshListener refreshListener = new GridRefreshListener(this);

    MultiColumnListView.OnLoadMoreListener loadMoreListener = new GridLoadMoreListener(this);

    public void notifyCardChanged(CardLink cardLink, int showType, boolean goTop) {
        Logger.debug("MainGridViewController",
                "notifyDataSetChanged(CardLink cardLink, CardLink.ShowType showType, boolean goTop)");
        // Rebinding also replaces the item-click listener, so taps resolve against the new link.
        bindLink(cardLink);
        gridAdapter.notifyDataSetChanged();
        // Scrolls to the top only when asked and the link has at least one atom.
        if (goTop && cardLink.atomSize() > 0) {
            gridView.scrollTo(0, 0);
        }
    }

    /**
     * Pending image loads are cancelled and grid image views recycled in both cases. With force,
     * only the adapter's data is cleared and the grid stays in the container. Without it, the grid
     * is removed from the container and the adapter keeps its data.
     */
    public void clear(boolean force) {
        mainHost.getImageFetcher().cancelAll();
        ImageWorker.recycleViews(gridView);

        if (force) {
            gridAdapter.clear();
        } else {
            container.destroyDrawingCache();
            container.removeAllViews();
        }
    }

    /**
     * Replaces whatever the container holds with this grid, after setting the adapter and
     * notifying it.
     */
    public void bindData(final CardLink cardLink) {
        bindLink(cardLink);
        gridView.setAdapter(gridAdapter);
        Logger.debug("MainGridViewController",
                "setData(final CardLink cardLink, CardLink.ShowType showType) notifyDataSetChanged()");
        gridAdapter.notifyDataSetChanged();
        container.destroyDrawingCache();
        container.removeAllViews();
        container.addView(view, LayoutParamsHelper.CONTAINER_PARAMS);
    }

    /**
     * The three listeners are set again on each bind, and the footer is reset to hidden.
     */
    private void bindLink(CardLink cardLink) {
        gridAdapter.setCardLink(cardLink);
        hideLoadMoreFooter();
        gridView.setOnRefreshListener(refreshListener);
        gridView.setOnLoadMoreListener(loadMoreListener);
        gridView.setOnItemClickListener(new GridItemClickListener(this, cardLink));
    }

    /**
     * Tells the grid that the load-more has finished so it can fire again, then hides the footer.
     */
    public void resetLoadMore() {
        gridView.onLoadMoreComplete();
        hideLoadMoreFooter();
    }

    public void showLoadingMore() {
        footerView.findViewById(R.id.load_more_progress).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.no_more_msg).setVisibility(View.INVISIBLE);
    }

    public void hideLoadMoreFooter() {
        footerView.findViewById(R.id.load_more_progress).setVisibility(View.INVISIBLE);
        footerView.findViewById(R.id.no_more_msg).setVisibility(View.INVISIBLE);
    }

    public void showNoMoreFooter() {
        footerView.findViewById(R.id.load_more_progress).setVisibility(View.INVISIBLE);
        footerView.findViewById(R.id.no_more_msg).setVisibility(View.VISIBLE);
    }

}
