package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouLikeListBean;

import java.io.IOException;

/**
 * Stops the refresh indicators, then applies a like-list response to its owner and updates the
 * empty view.
 */
class LikeListCallback extends com.okhttplib.callback.CallbackOk<JiaoYouLikeListBean> {
    final JiaoYouLikeListView owner;

    LikeListCallback(final JiaoYouLikeListView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpBuilder) throws IOException {
        super.onResponse(httpBuilder);
        // Both indicators stop on every response. A failed response or a null body then returns
        // without touching the list or the empty view.
        owner.refreshLayout.endRefreshing();
        owner.refreshLayout.endLoadingMore();
        if (httpBuilder.isSuccessful()) {
            JiaoYouLikeListBean result = (JiaoYouLikeListBean) httpBuilder.getData();
            if (result == null) {
                return;
            }
            owner.applyLikeList(result);
            // This is checked after applying, so it reflects the merged list and not just this
            // page.
            if (owner.adapter.getData() == null || owner.adapter.getData().size() == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Class<JiaoYouLikeListBean> parserResultBean() {
        return JiaoYouLikeListBean.class;
    }
}
