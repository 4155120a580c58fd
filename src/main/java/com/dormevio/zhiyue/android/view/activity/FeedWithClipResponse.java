/*
 * Handles the feed response that also carries clip details. It sets the adapter's whole list from
 * the page instead of adding to it, and shows an empty state when the page has no articles. It
 * also fills the time view and the screen title from the clip. Only a successful response whose
 * data is a MixFeedBvo is used, but the loading state ends in every case.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.List;

class FeedWithClipResponse extends com.okhttplib.callback.CallbackOk {
    final MsgListActivity msgListActivity;

    FeedWithClipResponse(MsgListActivity msgListActivity) {
        this.msgListActivity = msgListActivity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        this.msgListActivity.feedAdapter.finishLoading();
        // Unlike FeedResponseHandler, this also requires isSuccessful() before the data is read.
        if (response.isSuccessful() && response.getData() != null && (response.getData() instanceof MixFeedBvo)) {
            MixFeedBvo mixFeedBvo = (MixFeedBvo) response.getData();
            List<MixFeedItemBvo> articles = mixFeedBvo.getArticles();
            if (articles != null) {
                MsgListActivity activity = this.msgListActivity;
                activity.lastId = mixFeedBvo.getNext();
                if (articles.size() > 0) {
                    // setData is used here instead of appendData. The hasMore rule is the same: a
                    // cursor of "-1" stops paging.
                    activity.feedAdapter.setData(articles);
                    activity.feedAdapter.setHasMore(!StringUtils.equals(activity.lastId, "-1"));
                } else {
                    // With zero articles the adapter is cleared and redrawn, then shown with empty
                    // text. This branch sets no hasMore value.
                    activity.feedAdapter.clear();
                    activity.feedAdapter.notifyDataSetChanged();
                    activity.feedAdapter.showEmptyText("");
                }
            }
            // The clip is handled apart from the articles, so the header still updates when the
            // article list is null.
            ClipInfo clip = mixFeedBvo.getClip();
            if (clip != null) {
                // The time view starts hidden or gone in the layout as far as this code goes, and
                // is shown only once a clip arrives.
                TextView textView = (TextView) this.msgListActivity.findViewById(R.id.tv_akwf_time);
                textView.setText(DateUtils.formatTime(clip.getCreateTime()));
                textView.setVisibility(View.VISIBLE);
                // The screen title is replaced by the clip's name.
                this.msgListActivity.setTitleText(clip.getName());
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
