package com.dormevio.zhiyue.android.view.activity.vip.master;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;

/**
 * With the header shown, the title bar is see-through over the header and turns light once the
 * list has scrolled past the header (headHeight less the title bar).
 */
class MasterRankScrollListener extends RecyclerView.OnScrollListener {

    final MasterRankActivity activity;

    MasterRankScrollListener(MasterRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.scrollY += dy;
        boolean pastHeader = activity.scrollY >= activity.headHeight - activity.titleHeight;
        int color = activity.getResources().getColor(pastHeader ? R.color.iOS7_h__district : R.color.mutual_ranking_bg);
        if (pastHeader) {
            activity.headBackground.setBackgroundColor(color);
            activity.setLightStatusBar();
        } else {
            activity.headBackground.setBackgroundColor(color);
            activity.initStatusBar();
        }
    }
}
