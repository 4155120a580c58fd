package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;

/**
 * Fades the header in while the list scrolls down over the header image (fully opaque after
 * collapseThreshold pixels, dark icons), and back to the white see-through style at the top.
 */
class ListScrollListener extends RecyclerView.OnScrollListener {
    final TabloidArticleDetailActivity activity;

    ListScrollListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.top += dy;
        if (activity.top <= 0) {
            activity.resetHeaderStyle();
            return;
        }
        int alpha = activity.top >= activity.collapseThreshold ? 255
                : Math.max(8, 255 * activity.top / activity.collapseThreshold);
        activity.headerBackground.setAlpha(alpha);
        activity.headerLineBackground.setAlpha(alpha);
        if (alpha == 255) {
            activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
            activity.backText.setTextColor(activity.getResources().getColor(R.color.iOS7_b__district));
        } else {
            activity.backButton.setImageResource(R.drawable.ico_tabloid_article_back_white);
            activity.backText.setTextColor(activity.getResources().getColor(R.color.iOS7_i__district));
        }
    }
}
