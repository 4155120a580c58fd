/*
 * Binds one feed row. It stamps topic articles with the activity's clipId and subjectId, turns
 * comments on and commit-article off, and hands the item to a new FeedItemActionHelper.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class TopicListItemBinder extends BaseFeedItemHolder<MixFeedItemBvo> {
    final TopicListActivity activity;

    TopicListItemBinder(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        if (item == null)
            return;
        // getType must return non-null here or equals throws; only items of type "subjectArticle"
        // get the ids.
        if (item.getType().equals("subjectArticle")) {
            item.getSubject().setClipId(activity.clipId);
            item.getSubject().setSubjectId(activity.subjectId);
        }
        item.setShowComment(true);
        item.setCommitArticle(false);
        FeedItemActionHelper itemActionHelper = new FeedItemActionHelper(activity.getActivity());

        itemActionHelper.bindItem(view, item, position, null);

    }

}
