/*
 * Response callback for the wait-for-my-reply feed. It parses the body as WaitMeReplyBvo, stops
 * the refresh and load-more indicators, and fills the activity's list page by page. The activity's
 * nextCursor field picks between replacing and appending.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;

import java.io.IOException;

class WaitMeReplyCallback extends com.okhttplib.callback.CallbackOk<WaitMeReplyBvo> {

    final HelpWaitMeReplyActivity activity;

    WaitMeReplyCallback(HelpWaitMeReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<WaitMeReplyBvo> parserResultBean() {
        return WaitMeReplyBvo.class;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // Both indicators are ended before the success check, so a failed request still stops them
        // and leaves nextCursor unchanged.
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        if (response.isSuccessful()) {
            WaitMeReplyBvo waitMeReplyBvo = (WaitMeReplyBvo) response.getData();
            if (waitMeReplyBvo != null) {
                // 游标为 "0" 时是第一页：刷新头尾并替换列表，否则追加
                if (TextUtils.equals(activity.nextCursor, "0")) {
                    activity.getHeaderHolder().bind(waitMeReplyBvo);
                    activity.getFooterHolder().bind(waitMeReplyBvo);
                    activity.feedAdapter.setData(waitMeReplyBvo.getArticles());
                } else {
                    activity.feedAdapter.addMoreData(waitMeReplyBvo.getArticles());
                }
                // After the first page the stored cursor is the server's next value rather than
                // "0", so later results are appended.
                activity.nextCursor = waitMeReplyBvo.getNext();
            }
        }
    }
}
