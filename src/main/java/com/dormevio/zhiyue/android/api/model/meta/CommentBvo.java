/*
 * Models one comment: its text and media, author, like state, a quote of an earlier comment,
 * nested replies and the users who agreed. Only likes, text and liked have setters, so only those
 * can change on an object already held. The type is recursive, because replys holds further
 * CommentBvo objects. replies is a separate int count that the class does not tie to the size of
 * that list.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;

import java.io.Serializable;
import java.util.List;

public class CommentBvo implements Serializable {
    /**
     * Named values for helperType. getHelperType() returns whatever int the object holds, so a
     * value other than these three has no constant.
     */
    public static final int HELPER_TYPE_NORMAL = 0;
    public static final int HELPER_TYPE_HELP_COMMENT = 1;
    public static final int HELPER_TYPE_USED_THANKS = 2;

    private CommentQuoteBvo quote;
    private int likes;
    private String text;
    private VideoBvo video;
    /**
     * images and image are both plain strings. The class does not parse either one or relate the
     * two.
     */
    private String images;
    private String name;
    private String articleId;
    private String id;
    /**
     * An int, not a boolean. setLiked stores any value it is given.
     */
    private int liked;
    private int type;
    private String userId;
    private int helperType;
    private String seconds;
    private List<AtUser> atUsers;
    private int createTime;
    private String image;
    private String parentCommentId;
    private String message;
    private boolean deleted;
    private String floor;
    /**
     * Nested replies of the same type. The list is null unless it is filled from outside.
     */
    private List<CommentBvo> replys;
    private int replies;
    private UserInfo user;
    private List<AgreeUser> agreeUsers;

    public CommentQuoteBvo getQuote() {
        return quote;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Sets the count directly and leaves liked unchanged. A caller that toggles a like must update
     * both values itself.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public VideoBvo getVideo() {
        return video;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getId() {
        return id;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getHelperType() {
        return helperType;
    }

    public String getSeconds() {
        return seconds;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getFloor() {
        return floor;
    }

    public List<CommentBvo> getReplys() {
        return replys;
    }

    public int getReplies() {
        return replies;
    }

    public UserInfo getUser() {
        return user;
    }

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }
}
