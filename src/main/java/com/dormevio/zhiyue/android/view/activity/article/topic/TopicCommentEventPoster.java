/*
 * Broadcasts an ArticleCommentEvent on the default EventBus each time the input bar reports a sent
 * message.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.eventdata.ArticleCommentEvent;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

import io.rong.eventbus.EventBus;

class TopicCommentEventPoster implements InputBarController.OnMessageSendListener {
    final TopicMainActivity activity;

    TopicCommentEventPoster(TopicMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageSent(ActionMessage msg, boolean anonymous) {
        // A message without a comment object yields an empty article id, and the anonymous flag is
        // not passed on.
        EventBus.getDefault().post(new ArticleCommentEvent(msg.getCommentBvo() != null ? msg.getCommentBvo().getArticleId() : "", "", false, true));
    }
}
