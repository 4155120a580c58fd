/*
 * Handles the response to a next-page request of the keyword feed, parsed as MixFeedBvo. It ends
 * the adapter's loading state, saves the inform value and next cursor on the activity, and appends
 * any new articles.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class KeyWordFeedLoadMoreCallback extends CallbackOk{

    final KeyWordFeedActivity activity;

    KeyWordFeedLoadMoreCallback(KeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Loading ends first, whatever the response holds, so the list leaves its loading state
        // even when nothing is appended.
        activity.feedAdapter.finishLoading();
        if (response.getData() != null && response.getData() instanceof MixFeedBvo) {
            MixFeedBvo feedData = (MixFeedBvo) response.getData();
            List<MixFeedItemBvo> list = feedData.getArticles();
            if (list != null) {
                activity.inform = feedData.getInform();
                activity.lastId = feedData.getNext();
                if (list != null) {
                    activity.inform = feedData.getInform();
                    activity.lastId = feedData.getNext();
                    // An empty page leaves the rows and the has-more flag unchanged. Otherwise a
                    // next cursor of "-1" marks the end; for example, next "-1" gives
                    // setHasMore(false).
                    if (list.size() > 0) {
                        activity.feedAdapter.appendData(list);
                        activity.feedAdapter.setHasMore(!StringUtils.equals(activity.lastId, "-1"));
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultListOrMap() {
        return super.parserResultListOrMap();
    }

    @Override
    public Class parserResultBean() {
        return MixFeedBvo.class;
    }

}
