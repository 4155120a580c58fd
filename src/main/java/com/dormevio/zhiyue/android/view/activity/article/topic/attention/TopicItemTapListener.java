/*
 * Opens a followed topic's list page when its row is tapped. It then logs the click through the
 * fragment's reportFollowClick and replaces any sticky PostStickyEvent on the EventBus with one
 * carrying this topic's clip and subject ids. The binder gives access to the fragment, and the
 * item position is used for both the launch and the log.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class TopicItemTapListener implements View.OnClickListener {

    TopicItemTapListener(TopicItemBinder topicItemBinder, TopicListBean bean,
                         ListItemSupport.ItemPosition itemPosition) {
        this.binder = topicItemBinder;
        this.bean = bean;
        this.itemInfo = itemPosition;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // 话题点击事件，进入话题页面
        TopicListActivity.launch(binder.fragment.getActivity(), bean.getSubjectId(),
                bean.getClipId(), "follow",
                itemInfo == null ? 0 : itemInfo.getPosition());

        // The clip id goes in as the log id and the subject id as the topic id, so the logged
        // string reads clipId_MYFOLLOW_subjectId_position.
        binder.fragment.reportFollowClick(bean.getClipId(), bean.getSubjectId(),
                itemInfo.getPosition(), EventReporter.ActionTarget.MYFOLLOW);

        // The old sticky event is removed first, so only this topic's event stays stored for later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(
                new PostStickyEvent(2, 7, -1, bean.getClipId(), bean.getSubjectId()));

        NBSActionInstrumentation.onClickEventExit();
    }

    final TopicItemBinder binder;
    final TopicListBean bean;
    final ListItemSupport.ItemPosition itemInfo;
}
