/*
 * Handles a next-page feed reply for JobHelperActivity. Unlike the first-page callback it appends
 * rows instead of replacing them, leaves the unread count alone, and checks the feed body and
 * article list for null before using them. The next page id it stores is the cursor that the
 * following page request uses, and the value "-1" switches the adapter to its no-more-data state.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedListBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.List;

class LoadMoreResponseCallback extends com.okhttplib.callback.CallbackOk {
    final JobHelperActivity activity;

    LoadMoreResponseCallback(JobHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // finishLoading runs first so every reply, including failures, clears the load-more
        // indicator.
        activity.adapter.finishLoading();
        if (response.isSuccessful()
                && response.getData() != null
                && response.getData() instanceof MixFeedListBvo) {
            MixFeedListBvo mixFeedListBvo = (MixFeedListBvo) response.getData();
            if (mixFeedListBvo.getResult() == 0) {
                MixFeedBvo mixFeedBvo = mixFeedListBvo.getData();
                if (mixFeedBvo != null) {
                    List<MixFeedItemBvo> feedItemBvo = mixFeedBvo.getArticles();
                    if (feedItemBvo != null) {
                        // The page id advances only when an article list came back; a null list
                        // keeps the old id and leaves the load-more state unchanged.
                        activity.nextPageId = mixFeedBvo.getNext();
                        // An empty list appends nothing but still updates the id and load-more
                        // state, so an empty page whose next id is "-1" ends paging.
                        if (feedItemBvo.size() > 0) { // 有增量
                            activity.adapter.appendData(feedItemBvo);
                        }

                        if (StringUtils.equals(activity.nextPageId, "-1")) {
                            activity.adapter.setNoMoreData();
                        } else {
                            activity.adapter.setHasMore(true);
                        }
                    }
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
