/*
 * Holds the id, issue string, title and icon of one past issue, with no logic. A page of these
 * sits in TabloidHistoryBvo.items.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;

/**
 * One past issue in the history list.
 */
public class TabloidHistoryBean implements Serializable {

    /**
     * tabloidId reads 0 when it was never set.
     */
    long tabloidId;
    String issue;
    String title;
    String icon;

    public long getTabloidId() {
        return tabloidId;
    }

    public void setTabloidId(long tabloidId) {
        this.tabloidId = tabloidId;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
