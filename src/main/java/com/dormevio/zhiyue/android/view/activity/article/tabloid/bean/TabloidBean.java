/*
 * Holds one issue and its item list. The getters do no checks and give only Java's defaults: 0 for
 * count, tabloidId and nextId, and null for the strings and lists.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One tabloid issue as the server sends it: its items, join count and the id of the earlier issue (-1 when none).
 */
public class TabloidBean implements Serializable {

    long tabloidId;
    String issue;
    String title;
    String headImage;
    int count;
    /**
     * nextId reads 0, not -1, when it was never set.
     */
    long nextId;
    List<String> avatars;
    /**
     * Each item can point back to this TabloidBean through its tabloidBean field. Java
     * serialization writes each shared object once, so this cycle serializes without looping.
     */
    List<TabloidItemArticleBean> items;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getNextId() {
        return nextId;
    }

    public void setNextId(long nextId) {
        this.nextId = nextId;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public List<TabloidItemArticleBean> getItems() {
        return items;
    }

    public void setItems(List<TabloidItemArticleBean> items) {
        this.items = items;
    }
}
