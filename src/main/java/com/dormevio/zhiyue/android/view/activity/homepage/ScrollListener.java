/*
 * Tracks list scrolling for the home page. Each onScroll records the height and top of the first
 * visible row, estimates the scroll offset from those records, and shows the controller's header
 * past 310 pixels or hides it otherwise. Every scroll event also releases videos out of view and
 * is forwarded to the controller. Scroll-state changes pause image loading while the list moves,
 * and resume it and play the visible video when it stops.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ScrollListener implements LoadMoreListView.OnScrollListener {
    final PersonalHomePageController homeFragment;
    /**
     * Maps row position to its last seen ChildMetrics; it grows as rows are seen and is not
     * cleared in this class.
     */
    private SparseArray itemMetrics;

    class ChildMetrics {
        int height = 0;
        int top = 0;

        ChildMetrics() {
        }
    }

    ScrollListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
        this.itemMetrics = new SparseArray(0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ChildMetrics metrics;
        // The value is stored on the controller because getScrollY reads it from there.
        this.homeFragment.visibleItemStart = firstVisibleItem;
        View child = view.getChildAt(0);
        if (child != null) {
            // A row's entry is reused and refreshed on each pass, so its height follows the latest
            // layout.
            metrics = (ChildMetrics) this.itemMetrics.get(firstVisibleItem);
            if (metrics == null) {
                metrics = new ChildMetrics();
            }
            metrics.height = child.getHeight();
            metrics.top = child.getTop();
            this.itemMetrics.append(firstVisibleItem, metrics);
            // Example: rows 0 and 1 recorded at heights 200 and 150, with row 2 at top -40, give
            // 200+150+40 = 390. That is above 310, so the header shows.
            if (getScrollY() > 310) {
                this.homeFragment.showHeader();
            } else {
                this.homeFragment.hideHeader();
            }
        } else {
            // No child means nothing is laid out, so the header is hidden.
            this.homeFragment.hideHeader();
        }
        this.homeFragment.releaseVideosOutOfView(view);
        this.homeFragment.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    // Scroll offset estimated from the recorded heights of the rows above the first visible one.
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < this.homeFragment.visibleItemStart; i++) {
            ChildMetrics metrics = (ChildMetrics) this.itemMetrics.get(i);
            // Rows never recorded add 0, so jumping past unseen rows gives a lower estimate.
            height += metrics == null ? 0 : metrics.height;
        }
        ChildMetrics metrics2 = (ChildMetrics) this.itemMetrics.get(this.homeFragment.visibleItemStart);
        if (metrics2 == null) {
            metrics2 = new ChildMetrics();
        }
        // top is zero or negative for a partly scrolled row, so subtracting it adds the hidden
        // part.
        return height - metrics2.top;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 0 is SCROLL_STATE_IDLE: Glide requests resume and the visible video starts playing.
            case 0:
                com.bumptech.glide.Glide.with(this.homeFragment.activity).resumeRequests();
                this.homeFragment.playVisibleVideo(view);
                return;
            // 1 (touch scroll) and 2 (fling) both pause Glide requests.
            case 1:
                com.bumptech.glide.Glide.with(this.homeFragment.activity).pauseRequests();
                return;
            case 2:
                com.bumptech.glide.Glide.with(this.homeFragment.activity).pauseRequests();
                return;
            default:
                return;
        }
    }
}
