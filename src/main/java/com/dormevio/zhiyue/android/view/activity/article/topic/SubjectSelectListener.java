/*
 * Switches the topic list over to a newly chosen header tag.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.utils.StringUtils;

class SubjectSelectListener implements TopicTagSelector.OnSubjectSelectedListener {
    final TopicListActivity activity;

    SubjectSelectListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubjectSelected(String headerTag) {

        // Tags without content are ignored, and the current list stays as it is.
        if (StringUtils.hasContent(headerTag)) {

            // 设置全局参数
            activity.headerTag = headerTag;
            // Cursor and inform are reset so the reload starts at the first page of the new tag
            // instead of continuing the old tag's paging.
            activity.cursor = "0";
            activity.inform = "";

            activity.loadTopicList(true);

        }
    }

}
