/*
 * Appends the next page of feed cards to the host list. It clears isLoading before anything else,
 * so even an unsuccessful response lets a later load start. It then stores the returned next
 * cursor in feedCursor, which ItemSwipeListener compares with "-1" to stop requesting pages. When
 * the list is still empty after adding, an empty placeholder card is added and isEmpty is set so
 * the buttons ignore taps.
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
 * 下一页
 */
class MeetCardLoadMoreCallback extends CallbackOk {
    final MeetCardPage host;

    MeetCardLoadMoreCallback(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        host.isLoading = false;
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouMain object = (JiaoYouMain) response.getData();
            if (object != null && object.getCode() == 0) {
                JiaoYouDataBean data = object.getData();
                if (data != null) {
                    // The cursor is stored as text, so a next value of -1 becomes "-1".
                    host.feedCursor = String.valueOf(data.getNext());
                    List<JiaoyouItemsBean> main = data.getItems();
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
