/*
 * Drives the tabloid header from the list's scrolling. Scroll-state changes hide the comment input
 * on a drag and clear loadingMore when scrolling stops. Each scroll delta updates the header texts
 * from the first visible item and adds to the activity's layoutOffset. It then derives the header
 * alpha and styling from that offset relative to scrollRange, and either moves the header or
 * updates its layout. The first callback also records the jump button's bounds on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;

class TabloidScrollListener extends RecyclerView.OnScrollListener {
    final TabloidListActivity activity;
    /**
     * True until the first onScrolled call has copied the jump button's bounds.
     */
    boolean first;

    TabloidScrollListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
        first = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        switch (i) {
            default:
                return;

            // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so a finger drag hides the input.
            case 1:
                activity.commentInput.hideInput();
                return;

            // 0 is SCROLL_STATE_IDLE. Settling (2) falls to the default case and keeps loadingMore
            // set until the list stops.
            case 0:
                if (activity.loadingMore) {
                    activity.loadingMore = false;
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j) {
        int l = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstVisibleItemPosition();
        int k;
        int k1;
        // Skipped while loadingMore is set, so the texts chosen in showEarlierResult stay during
        // its smooth scroll.
        if (l < activity.commentAdapter.getData().size() && !activity.loadingMore) {
            TabloidItemArticleBean item = activity.commentAdapter.getItem(l);
            if (item != null) {
                activity.dateText.setText(item.getTabloidDate());
                activity.paperTitleText.setText(item.getTabloidTitle());
                activity.joinCountText.setText(item.getTabloidJoinCount());
            }
        }
        // Deltas received while the input is showing are not added to layoutOffset.
        if (activity.commentInput.isInputShowing()) {
            return;
        }
        // j is the vertical delta in pixels, so layoutOffset tracks the total distance scrolled,
        // positive downward.
        activity.layoutOffset = activity.layoutOffset + j;
        // INVISIBLE hides the views but keeps their space.
        if (activity.layoutOffset > activity.scrollRange) {
            activity.headerAlpha = 255;
            activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
            activity.collapsedLayout.setVisibility(View.VISIBLE);
            activity.backText.setVisibility(View.VISIBLE);
            activity.headerTitleText.setTextColor(activity.getResources().getColor(R.color.iOS7_a__district));
        } else {
            // fade the header background in proportion to the scrolled distance
            k1 = (int) ((0.050000000000000003D + (activity.layoutOffset * 1.0F / (float) activity.scrollRange) * 0.94999999999999996D) * 255D);
            k = k1;
            // Any offset under 10, including a negative one, replaces the computed value with 8.
            if (activity.layoutOffset < 10) {
                k = 8;
            }
            activity.headerAlpha = k;
            activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_white);
            activity.collapsedLayout.setVisibility(View.INVISIBLE);
            activity.backText.setVisibility(View.INVISIBLE);
            activity.headerTitleText.setTextColor(activity.getResources().getColor(R.color.iOS7_h__district));
        }
        activity.headerBackground.setAlpha(activity.headerAlpha);
        // The bounds are read only on the first scroll and then kept on the activity.
        if (first) {
            activity.layoutLeft = activity.jumpButton.getLeft();
            activity.layoutTop = activity.jumpButton.getTop();
            activity.layoutRight = activity.jumpButton.getRight();
            activity.layoutBottom = activity.jumpButton.getBottom();
            first = false;
        }
        // At an offset exactly equal to scrollRange, both checks agree: the alpha is computed as
        // 255 and the header moves by -j.
        if (activity.layoutOffset <= activity.scrollRange) {
            activity.jumpButton.setLayoutEnable(true);
            // moveHeader receives the negated delta, so scrolling down by 30 moves the header by
            // -30.
            activity.moveHeader(-j);
            return;
        } else {
            // Past scrollRange, the raw delta goes to updateHeaderLayout instead.
            activity.updateHeaderLayout(j);
            return;
        }
    }
}
