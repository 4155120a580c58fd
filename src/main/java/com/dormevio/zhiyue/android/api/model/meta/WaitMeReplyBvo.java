/*
 * Read-only serializable holder that pairs a list of mixed feed items with one user, a string
 * cursor and a nested count wrapper. No setters exist, so each field keeps its Java default (null,
 * or 0 for the total) until something outside these accessors fills it.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class WaitMeReplyBvo implements Serializable {
    private List<MixFeedItemBvo> articles;
    private UserInfo warmUser;
    private String next;
    private Url url;

    public List<MixFeedItemBvo> getArticles() {
        return articles;
    }

    public UserInfo getWarmUser() {
        return warmUser;
    }

    public String getNext() {
        return next;
    }

    public Url getUrl() {
        return url;
    }

    /**
     * Wraps a single int total, which is 0 if never filled; getUrl can return null, so callers
     * must check it before reading the total.
     */
    public static class Url implements Serializable {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
