/*
 * Handles the response that loads guide cards. Each returned item is flagged as a guide card and
 * appended to the host's card list, and then the list is redrawn. When the host's guide flag is
 * false, it goes on to call initData, so regular feed cards are requested after the guide cards.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouGuideMain;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;
import java.util.List;

/**
 * 加载引导卡片
 */
class GuideLoadCallback extends CallbackOk {
    final MeetCardPage host;

    GuideLoadCallback(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouGuideMain object = (JiaoYouGuideMain) response.getData();
            if (object != null) {
                List<JiaoyouItemsBean> main = object.getData();
                if (main != null) {
                    for (int i = 0; i < main.size(); i++) {
                        // ItemSwipeListener checks this flag and skips submitRelation and
                        // recentItems for guide cards, so swiping them sends nothing to the
                        // server.
                        main.get(i).setGuide(true);
                    }
                    host.list.addAll(main);
                    host.mRecyclerView.getAdapter().notifyDataSetChanged();
                    if (!host.guide) {
                        host.initData();
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return JiaoYouGuideMain.class;
    }
}
