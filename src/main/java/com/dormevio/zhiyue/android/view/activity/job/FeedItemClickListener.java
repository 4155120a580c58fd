/*
 * Binds each feed row of a JobHelperActivity list. After the base binding it marks the item for
 * read-state display and tags it with the job page and recommend target for event reporting. It
 * then lets a fresh FeedItemActionHelper attach the row's content and click handling, with the
 * activity passed as both listener targets.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class FeedItemClickListener extends BaseFeedItemHolder<MixFeedItemBvo> {
    final JobHelperActivity activity;

    FeedItemClickListener(JobHelperActivity activity) {
        this.activity = activity;
    }

    /**
     * 相当于列表中每个文章的点击事件
     * 调用 FeedItemActionHelper 实现子项的跳转
     */
    @Override
    public void bindView(View v, MixFeedItemBvo bvo, ListItemSupport.ItemPosition itemPosition) {
        super.bindView(v, bvo, itemPosition);
        bvo.needShowReadGray = true;
        // 记录埋点信息
        bvo.entry = EventReporter.ActionPage.JOB;
        bvo.subEntry = EventReporter.ActionTarget.RECOMMEND_PAGE;
        // The position is copied only when the list supplied one; with a null itemPosition the
        // item keeps whatever position it already held.
        if (itemPosition != null) bvo.position = itemPosition.getPosition();
        FeedItemActionHelper helper = new FeedItemActionHelper(activity);
        helper.bindItem(v, bvo, itemPosition, null).bindListeners(v, activity, activity);
    }
}
