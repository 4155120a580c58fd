/*
 * Holds the data of a tabloid card: the issue id, title, icon, a count and the avatar strings. The
 * fields are plain and Serializable; count reads 0, and the strings and list read null until set.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tabloid card of the mixed feed.
 */
public class TabloidFeedBvo implements Serializable {

    /**
     * tabloidId is the same long id type that TabloidBean and TabloidHistoryBean use for an issue.
     */
    long tabloidId;
    String title;
    String icon;
    int count;
    List<String> avatars;

    public long getTabloidId() {
        return tabloidId;
    }

    public void setTabloidId(long tabloidId) {
        this.tabloidId = tabloidId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
