/*
 * Switches the ranking screen between its two tabs when a tag is chosen. Position 0 selects
 * weekType, shown from totalRankList, and position 1 selects allType, shown from weekRankList. An
 * empty list triggers a network refresh; a filled one is shown from memory, and the header row's
 * visibility is set again from a stored flag.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class RankingTagSelectListener implements NormalListTagView.OnTagChangeListener {

    final MutualRankingActivity activity;

    RankingTagSelectListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(int position, String tag) {
        // currentType is set before refreshing, so callbacks for the other type are discarded.
        if (position == 0) {
            activity.currentType = activity.weekType;
            // A list that already holds entries is reused, so switching back does not refetch;
            // positions other than 0 and 1 do nothing.
            if (activity.totalRankList.size() <= 0) {
                activity.refreshRanking(activity.currentType);
            } else {
                activity.rankAdapter.setData(activity.totalRankList);

                //恢复排行头部信息
                if (activity.hasWeekRank) {
                    // The ll_gmr row shows only when hasWeekRank is set, and the other tab uses
                    // hasTotalRank the same way.
                    activity.headerView.findViewById(R.id.ll_gmr).setVisibility(View.VISIBLE);
                } else {
                    activity.headerView.findViewById(R.id.ll_gmr).setVisibility(View.GONE);
                }

            }
        } else if (position == 1) {
            activity.currentType = activity.allType;
            if (activity.weekRankList.size() <= 0) {
                activity.refreshRanking(activity.currentType);
            } else {
                activity.rankAdapter.setData(activity.weekRankList);

                //恢复排行头部信息
                if (activity.hasTotalRank) {
                    activity.headerView.findViewById(R.id.ll_gmr).setVisibility(View.VISIBLE);
                } else {
                    activity.headerView.findViewById(R.id.ll_gmr).setVisibility(View.GONE);
                }
            }
        }
    }
}
