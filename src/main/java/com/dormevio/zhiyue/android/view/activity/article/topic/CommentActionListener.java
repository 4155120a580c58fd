/*
 * When the input bar reports a sent message, posts an ArticleCommentEvent on the default EventBus
 * so that subscribers elsewhere can react to the new comment on the article.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.eventdata.ArticleCommentEvent;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

import io.rong.eventbus.EventBus;

class CommentActionListener implements InputBarController.OnMessageSendListener {
    final TopicListActivity activity;

    CommentActionListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageSent(ActionMessage am, boolean privateMessage) {
        // A message with no comment payload posts an empty article id instead of dereferencing
        // null; the privateMessage flag plays no part in the event.
        EventBus.getDefault().post(new ArticleCommentEvent(am.getCommentBvo() == null ? "" : am.getCommentBvo().getArticleId(), "", false, true));
    }
}
