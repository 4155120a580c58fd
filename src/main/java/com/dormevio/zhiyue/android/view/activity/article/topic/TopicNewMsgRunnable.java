/*
 * Makes the reply button visible and sets its text from the notification type.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicNewMsgRunnable implements Runnable {

    final TopicNewMsgCallback callback;
    final String type;

    TopicNewMsgRunnable(TopicNewMsgCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        callback.topic.replyButton.setVisibility(View.VISIBLE);
        // Types 11 to 14 map in order to likes on your topic post, comments on your topic post,
        // likes on your comment and replies to your comment. Any other type shows the button with
        // its previous text.
        if ("11".equals(type)) {
            callback.topic.replyButton.setText("有人赞了你的话题动态");
        } else if ("12".equals(type)) {
            callback.topic.replyButton.setText("有人评论了你的话题动态");
        } else if ("13".equals(type)) {
            callback.topic.replyButton.setText("有人赞了你的评论");
        } else if ("14".equals(type)) {
            callback.topic.replyButton.setText("有人回复了你的评论");
        }
    }
}
