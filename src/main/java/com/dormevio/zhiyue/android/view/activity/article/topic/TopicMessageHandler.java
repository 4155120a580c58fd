/*
 * Handler created on the constructing thread's looper for the topic controller. handleMessage only
 * calls the base implementation, because its switch on msg.what has no cases.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.os.Handler;
import android.os.Message;

class TopicMessageHandler extends Handler {
    final TopicMainActivityController topic;

    TopicMessageHandler(TopicMainActivityController topic) {
        super();
        this.topic = topic;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        }

    }
}
