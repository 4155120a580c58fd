/*
 * Fills the card list from a feed request. When refresh is true, the list and the undo history in
 * recentItems are cleared first, so no card from the old feed can be revoked into the new one;
 * otherwise items are appended. Like the load-more path, it stores the next cursor in feedCursor.
 * When no cards remain, it adds an empty placeholder card and sets isEmpty.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouDataBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouMain;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;
import java.util.List;

/**
 * 进来刷新
 */
class RefreshCallback extends CallbackOk {
    final MeetCardPage host;
    final boolean refresh;

    RefreshCallback(MeetCardPage host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        // This is reset before super.onResponse and the success check, so a failed request does
        // not leave loading stuck on.
        host.isLoading = false;
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouMain object = (JiaoYouMain) response.getData();
            if (object != null && object.getCode() == 0) {
                JiaoYouDataBean data = object.getData();
                if (data != null) {
                    host.feedCursor = String.valueOf(data.getNext());
                    List<JiaoyouItemsBean> main = data.getItems();
                    if (refresh) {
                        host.list.clear();
                        host.recentItems.clear();
                    }
                    host.list.addAll(main);

                    if (host.list == null || host.list.size() == 0) {
                        host.isEmpty = true;
                        host.swipeCardManager.setEmpty(true);
                        host.list.add(JiaoyouItemsBean.generateEmptyBean());
                        host.mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    host.mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return JiaoYouMain.class;
    }
}
