package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class WaitMeReplyBvo implements Serializable {
    private List articles;
    private UserInfo warmUser;
    private String next;
    private CommentBvos url;

    public List getArticles() {
        return articles;
    }

    public UserInfo getWarmUser() {
        return warmUser;
    }

    public String getNext() {
        return next;
    }

    public CommentBvos getUrl() {
        return url;
    }
}
