/*
 * Handles the first-page feed reply for JobHelperActivity. It always ends the adapter's loading
 * state, then for a successful MixFeedListBvo with result 0 stores the next page id and unread
 * count, refreshes the unread text, replaces the list and sets the load-more state. A nonzero
 * result only shows the server message, and only when it has text.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedListBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

class FeedListResponseCallback extends com.okhttplib.callback.CallbackOk {
    final JobHelperActivity activity;

    FeedListResponseCallback(JobHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // Loading is finished before any check, so a failed or unparsable reply still stops the
        // loading indicator.
        activity.adapter.finishLoading();
        if (response.isSuccessful()
                && response.getData() != null
                && response.getData() instanceof MixFeedListBvo) {
            MixFeedListBvo mixFeedListBvo = (MixFeedListBvo) response.getData();
            if (mixFeedListBvo.getResult() == 0) {
                MixFeedBvo mixFeedBvo = mixFeedListBvo.getData();
                activity.nextPageId = mixFeedBvo.getNext();
                activity.unreadCount = mixFeedBvo.getJobUnread();
                activity.updateUnreadText();
                // Rows are replaced only when an article list is present; a null list keeps the
                // old rows while the page id and unread count still update.
                if (mixFeedBvo.getArticles() != null) {
                    activity.adapter.setData(mixFeedBvo.getArticles());
                }
                // A next id of "-1" marks the last page: next "-1" calls setNoMoreData, while a
                // next id of "42" keeps load-more on so loadNextPage can request that page.
                if (StringUtils.equals(activity.nextPageId, "-1")) {
                    activity.adapter.setNoMoreData();
                } else {
                    activity.adapter.setHasMore(true);
                }
            } else if (StringUtils.hasContent(mixFeedListBvo.getMessage())) {
                activity.notice(mixFeedListBvo.getMessage());
            }
        }
    }

    @Override
    public Class parserResultListOrMap() {
        return super.parserResultListOrMap();
    }

    @Override
    public Class parserResultBean() {
        return MixFeedListBvo.class;
    }
}
