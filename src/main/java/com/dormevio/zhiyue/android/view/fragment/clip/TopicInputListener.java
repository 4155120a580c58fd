/*
 * Turns each message sent from the input bar into an ArticleCommentEvent on the default EventBus,
 * whether or not the send succeeded.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.eventdata.ArticleCommentEvent;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

import io.rong.eventbus.EventBus;

class TopicInputListener implements InputBarController.OnMessageSendListener {

    /**
     * Held only to tie the listener to its fragment; onMessageSent does not read it.
     */
    private final TopicMainFragment topicFragment;

    TopicInputListener(TopicMainFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onMessageSent(ActionMessage message, boolean success) {
        // Without a comment object, the article id is the empty string. The other three
        // constructor arguments are fixed as shown.
        ArticleCommentEvent articleCommentEvent = new ArticleCommentEvent(message.getCommentBvo() != null ? message.getCommentBvo().getArticleId() : "", "", false, true);
        EventBus.getDefault().post(articleCommentEvent);
    }
}
