/*
 * Holds one page of comments as items, a separate hot list and a next paging cursor, plus a total
 * and several summary strings that are set through setters. setGrabUsers writes two fields in one
 * call, pairing the grab-users string with a region name.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;
import java.util.List;

public class ArticleComments implements Serializable {
    private String grabUsers;
    private String regionName;

    private List<ArticleComment> items;
    private String next;
    private int total;
    private String users;
    private List<ArticleComment> hot;
    private String likes;
    private String winners;

    public List<ArticleComment> getItems() {
        return items;
    }

    public void setItems(List<ArticleComment> items) {
        this.items = items;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public List<ArticleComment> getHot() {
        return hot;
    }

    public void setHot(List<ArticleComment> hot) {
        this.hot = hot;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setWinners(String winners) {
        this.winners = winners;
    }

    /**
     * Sets both fields together, so within this class the region name is only ever assigned
     * alongside its users string.
     */
    public void setGrabUsers(String grabUsers, String regionName) {
        this.grabUsers = grabUsers;
        this.regionName = regionName;
    }
}
