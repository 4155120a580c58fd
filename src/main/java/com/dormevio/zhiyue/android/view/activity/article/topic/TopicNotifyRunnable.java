/*
 * Runs on the UI thread to show the reply banner of the topic page and set its text from the
 * message type.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicNotifyRunnable implements Runnable{
    final TopicMsgCallback owner;
    final String type;

    TopicNotifyRunnable(TopicMsgCallback owner, String type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        // The banner is made visible before the type check, so a type other than 11 to 14 shows it
        // with its old text.
        owner.owner.replayTextView.setVisibility(View.VISIBLE);
        if ("11".equals(type)) {
            owner.owner.replayTextView.setText("有人赞了你的话题动态");
        } else if ("12".equals(type)) {
            owner.owner.replayTextView.setText("有人评论了你的话题动态");
        } else if ("13".equals(type)) {
            owner.owner.replayTextView.setText("有人赞了你的评论");
        } else if ("14".equals(type)) {
            owner.owner.replayTextView.setText("有人回复了你的评论");
        }
    }
}
