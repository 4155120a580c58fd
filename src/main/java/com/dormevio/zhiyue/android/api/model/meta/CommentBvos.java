/*
 * A page of comments: items with a next cursor, a total count, a separate hot list and helpUsers,
 * plus several strings that the class does not parse. usedCommentId is only an id, so finding that
 * comment means matching CommentBvo.getId() against entries in items or hot.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class CommentBvos implements Serializable {
    private List<CommentBvo> items;
    private String next;
    /**
     * Supplied with the page and not computed here. It need not equal items.size(), because one
     * page may hold only part of the comments.
     */
    private int total;
    private String users;
    private List<CommentBvo> hot;
    private String likes;
    private String usedCommentId;
    private String winners;
    private String regionName;
    /** The users who helped under the question, shown as avatars. */
    private List<VoUserMe> helpUsers;

    public List<CommentBvo> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public int getTotal() {
        return total;
    }

    public String getUsers() {
        return users;
    }

    public List<CommentBvo> getHot() {
        return hot;
    }

    public String getLikes() {
        return likes;
    }

    public String getUsedCommentId() {
        return usedCommentId;
    }

    public String getWinners() {
        return winners;
    }

    public String getRegionName() {
        return regionName;
    }

    public List<VoUserMe> getHelpUsers() {
        return helpUsers;
    }
}
