/*
 * Serializable holder for an article's topic: its subject and clip ids, title, type icon id and
 * action count, each with a getter and a setter. The fields are package-visible, so classes in
 * this package can also read them directly.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import java.io.Serializable;

/**
 * The topic an article belongs to.
 */
public class SubjectArticleInfo implements Serializable {

    String subjectId;
    String clipId;
    String title;
    String typeIconId;
    /**
     * Reads 0 when never set.
     */
    int actionCount;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeIconId() {
        return typeIconId;
    }

    public void setTypeIconId(String typeIconId) {
        this.typeIconId = typeIconId;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }
}
