/*
 * Holds a title and a list of TopicListBean subjects, and builds a single ';'-joined string of
 * their subject ids on request.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;

import java.util.List;

public class MultiSubjectBvo {

    List<TopicListBean> subjects;
    String title;

    public List<TopicListBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<TopicListBean> subjects) {
        this.subjects = subjects;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Walks subjects in list order, so ids 12, 34 and 56 give "12;34;56". A null or empty list
     * gives the empty string.
     */
    public String getMultiSubjectIds() {
        if (subjects != null && subjects.size() > 0) {
            String strIds = "";
            for (TopicListBean t : subjects) {
                // A ';' is added only once StringUtils.hasContent reports that the text built so
                // far has content. Otherwise the id replaces the text, so the first id gets no
                // leading separator.
                if (StringUtils.hasContent(strIds)) {
                    strIds = strIds + ";" + t.getSubjectId();
                } else {
                    strIds = t.getSubjectId();
                }
            }
            return strIds;
        }

        return "";
    }
}
