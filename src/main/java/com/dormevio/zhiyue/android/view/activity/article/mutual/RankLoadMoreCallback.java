/*
 * Appends one page of ranking results to MutualRankingActivity after a load-more for a given type.
 * The callback gives up if the activity is gone and then stops the load-more indicator. It drops
 * the response if the shown type has since changed; otherwise it appends the page to that type's
 * list, rebinds the adapter and stores the next offset.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBean;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;

import java.io.IOException;
import java.util.List;

class RankLoadMoreCallback extends com.okhttplib.callback.CallbackOk {

    final MutualRankingActivity activity;
    final String type;

    RankLoadMoreCallback(MutualRankingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo result) throws IOException {
        super.onResponse(result);
        // This check comes before any view is touched, so a response that arrives after finish
        // does nothing.
        if (activity == null || activity.isFinishing())
            return;

        activity.refreshLayout.endLoadingMore();
        // type is the tab this request was made for, so a page for a tab no longer shown is
        // discarded.
        if (!activity.currentType.equals(type))
            return;
        if (result.isSuccessful()) {
            MutualRankBean bean = (MutualRankBean) result.getData();
            if (bean != null) {
                MutualRankBeanData data = bean.getData();
                if (data != null) {
                    List<VoUserMe> list = data.getRank();
                    // An empty or null page leaves both the list and the offset unchanged.
                    // weekType pairs with totalRankList and weekOffset, and allType pairs with
                    // weekRankList and totalOffset.
                    if (list != null && list.size() > 0) {
                        if (activity.weekType.equals(type)) {
                            activity.totalRankList.addAll(list);
                            activity.rankAdapter.setData(activity.totalRankList);
                            activity.weekOffset = String.valueOf(data.getNext());
                        } else if (activity.allType.equals(type)) {
                            activity.weekRankList.addAll(list);
                            activity.rankAdapter.setData(activity.weekRankList);
                            activity.totalOffset = String.valueOf(data.getNext());
                        }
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
