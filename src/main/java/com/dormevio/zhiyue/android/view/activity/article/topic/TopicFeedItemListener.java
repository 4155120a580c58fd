/*
 * Binds one mixed feed item into a topic list row. Before handing off to FeedItemActionHelper, it
 * stamps the item with several values: the controller's clip id and sort for subject articles,
 * display flags, the like-sort origin, the list position and any cached follow state. It also
 * creates the controller's shared FeedItemSettings the first time it is needed.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.utils.StringUtils;

class TopicFeedItemListener extends BaseFeedItemHolder<MixFeedItemBvo> {

    final TopicMainActivityController topic;
    final FeedItemActionHelper.DislikeListener removeListener;

    TopicFeedItemListener(TopicMainActivityController topicMainActicityController, FeedItemActionHelper.DislikeListener dislikeListener) {
        this.topic = topicMainActicityController;
        this.removeListener = dislikeListener;
    }

    @Override
    public void bindView(View convertView, MixFeedItemBvo object, ListItemSupport.ItemPosition position) {
        if (object == null)
            return;
        if (object.getType().equals("subjectArticle")) {
            object.getSubject().setClipId(topic.clipId);
            object.getSubject().setSort(topic.sort);
        }
        object.setShowComment(true);
        object.setCommitArticle(true);
        // Created only on the first bind; later binds reuse the same settings object stored on the
        // controller.
        if (topic.refreshCallback == null) {
            topic.refreshCallback = new FeedItemActionHelper.FeedItemSettings();
            topic.refreshCallback.setEnabled(true);
        }
        // isFromDing is rewritten on every bind to match isDingSort, so a reused item never keeps
        // a value from an earlier sort.
        if (topic.isDingSort) {//赞排序
            object.isFromDing = true;
        } else {
            object.isFromDing = false;
        }
        // A null position is bound as 0.
        object.setPostion(position != null ? position.getPosition() : 0);
        object.setFrom("hot");
        if (object.getSubject() != null) {
            ArticleBvo aBvo = object.getSubject().getArticleBvo();
            if (aBvo != null && aBvo.getCreator() != null) {
                String followuid = aBvo.getCreator().getUserId();
                // followStates maps a creator's user id to a follow-state string. When that string
                // has content, for example "1", it overrides the creator's following value through
                // parseInt.
                String follow = topic.followStates.get(followuid);
                if (StringUtils.hasContent(follow)) {
                    aBvo.getCreator().setFollowing(Integer.parseInt(follow));
                }

            }
        }
        // A new helper is built for each bind, and the controller is passed as both listeners to
        // bindListeners.
        FeedItemActionHelper actionHelper = new FeedItemActionHelper(topic.activity);//话题详情页
        actionHelper.bindListeners(convertView, topic, topic).bindDislikeListener(convertView, removeListener).bindItem(convertView, object, position, topic.refreshCallback);
    }
}
