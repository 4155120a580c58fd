/*
 * Replaces a ranking tab's contents on MutualRankingActivity after a refresh for a given type.
 * After the finishing and current-type checks it binds the header and clears and refills that
 * type's list. It then rebinds the adapter and resets that type's offset from data.getNext().
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBean;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;

import java.io.IOException;
import java.util.List;

class RankRefreshCallback extends com.okhttplib.callback.CallbackOk {

    final MutualRankingActivity activity;
    final String type;

    RankRefreshCallback(MutualRankingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo result) throws IOException {
        super.onResponse(result);
        if (activity == null || activity.isFinishing())
            return;

        // Ended before the type check, so the indicator stops even when the response is discarded.
        activity.refreshLayout.endRefreshing();
        if (!activity.currentType.equals(type))
            return;
        if (result.isSuccessful()) {
            MutualRankBean bean = (MutualRankBean) result.getData();
            if (bean != null) {
                MutualRankBeanData data = bean.getData();
                if (data != null) {
                    List<VoUserMe> list = data.getRank();
                    // weekType pairs with totalRankList, weekOffset and a header flag of true;
                    // allType pairs with weekRankList, totalOffset and false.
                    if (activity.weekType.equals(type)) {
                        activity.bindHeaderData(data, true);
                        // Cleared even when list is null, so a refresh with no rank entries
                        // empties the tab, while load-more keeps the old list in that case.
                        activity.totalRankList.clear();
                        if (list != null)
                            activity.totalRankList.addAll(list);
                        activity.rankAdapter.setData(activity.totalRankList);
                        activity.weekOffset = String.valueOf(data.getNext());
                    } else if (activity.allType.equals(type)) {
                        activity.bindHeaderData(data, false);
                        activity.weekRankList.clear();
                        if (list != null)
                            activity.weekRankList.addAll(list);
                        activity.rankAdapter.setData(activity.weekRankList);
                        activity.totalOffset = String.valueOf(data.getNext());
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return MutualRankBean.class;
    }

}
