/*
 * Handles one page of feed results by adding its articles to the end of the message list adapter
 * and storing the next-page cursor on the activity. Each response first ends the adapter's loading
 * state. The body, parsed as a MixFeedBvo, then supplies the articles and the cursor, and a cursor
 * of "-1" turns off further loading.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.List;

class FeedResponseHandler extends com.okhttplib.callback.CallbackOk {
    final MsgListActivity msgListActivity;

    FeedResponseHandler(MsgListActivity msgListActivity) {
        this.msgListActivity = msgListActivity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // Loading ends before any checks, so a failed or empty response still clears the loading
        // state.
        this.msgListActivity.feedAdapter.finishLoading();
        if (response.getData() != null && (response.getData() instanceof MixFeedBvo)) {
            MixFeedBvo mixFeedBvo = (MixFeedBvo) response.getData();
            List<MixFeedItemBvo> articles = mixFeedBvo.getArticles();
            if (articles != null) {
                MsgListActivity activity = this.msgListActivity;
                // The cursor is stored as soon as the article list is non-null, even when the page
                // turns out to hold no articles.
                activity.lastId = mixFeedBvo.getNext();
                if (articles != null) {
                    activity.lastId = mixFeedBvo.getNext();
                    // An empty page adds nothing and leaves the adapter's hasMore flag as it was.
                    if (articles.size() > 0) {
                        activity.feedAdapter.appendData(articles);
                        // hasMore becomes false only when the cursor equals "-1". A null cursor or
                        // any other value keeps paging enabled.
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
        // Names MixFeedBvo as the bean type the response body is parsed into, which the instanceof
        // check in onResponse relies on.
        return MixFeedBvo.class;
    }
}
