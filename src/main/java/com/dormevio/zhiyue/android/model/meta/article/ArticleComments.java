package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;

import java.io.Serializable;
import java.util.List;

public class ArticleComments implements Serializable {
    private List<CommentBvo> items;
    private String next;
    private int total;
    private String users;
    private String hot;
    private String likes;
    private String winners;

    public List<CommentBvo> getItems() {
        return items;
    }

    public void setItems(List<CommentBvo> items) {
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

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setWinners(String winners) {
        this.winners = winners;
    }
}
