/*
 * Click handler for one topic label in SubjectPostActivity. It selects the topic by writing its
 * subject id and image requirement into the activity, hides the choose-topic button, puts
 * "#title#" into the content editor with the cursor at the end, and shows the topic's posting
 * placeholder.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicItemClickListener implements View.OnClickListener {

    TopicItemClickListener(AttentionTopicsCallback parent, TopicListBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // 记录选中的话题id
        this.parent.activity.subjectId = this.bean.getSubjectId();

        // true必须要求图片，false不强制要求
        this.parent.activity.picRequired = this.bean.getMustHaveImage() != 0;
        // Hidden once a topic is chosen, and nothing in this handler shows it again.
        this.parent.activity.chooseTopicButton.setVisibility(View.GONE);

        // For a topic titled "Food", the text becomes "#Food#".
        this.parent.activity.setText("#" + this.bean.getTitle() + "#");

        // 光标显示到最后
        this.parent.activity.contentEdit.setSelection(parent.activity.contentEdit.getText().length());

        this.parent.activity.showPlaceholder(this.bean.getPostNoticeholder());
        NBSActionInstrumentation.onClickEventExit();
    }

    final AttentionTopicsCallback parent;
    final TopicListBean bean;
}
