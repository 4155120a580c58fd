/*
 * Models one comment: author data, text, media, counts and replies. Setters exist only for values
 * that change locally: likes, liked, replies, user, agree users, the reply list and the used flag.
 * The used state is an int, and isBeUsed exposes a view of it that treats only 1 as true.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentQuoteBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;

import java.io.Serializable;
import java.util.List;

public class ArticleComment implements Serializable {
    private String id;
    private int likes;
    private CommentQuoteBvo quote;
    private UserInfo user;
    /**
     * An array rather than a list; getImages returns this same array, so writing to its slots
     * changes this comment.
     */
    private String[] images;
    private String text;
    /**
     * The author appears in three separately stored fields (user, userName and creater), and
     * nothing here keeps them in sync.
     */
    private String userName;
    private long createTime;
    private VideoBvo video;
    /**
     * An int rather than a boolean; setLiked and setLikes are independent, so changing one does
     * not update the other.
     */
    private int liked;
    private String creater;
    private String parentCommentId;
    /**
     * The reply count is separate from the replys list: setReplies does not resize the list, and
     * setReplys does not change the count.
     */
    private int replies;
    private String userImageId;
    private int type;
    private List<AgreeUser> agreeUsers;
    private List<CommentBvo> replys;
    private String deliberateImage;
    private String floor;
    private String second;
    private List<AtUser> atUsers;
    private int beUsed;

    public String getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public CommentQuoteBvo getQuote() {
        return quote;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String[] getImages() {
        return images;
    }

    public String getText() {
        return text;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public VideoBvo getVideo() {
        return video;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getCreater() {
        return creater;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getUserImageId() {
        return userImageId;
    }

    public int getType() {
        return type;
    }

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }

    public void setAgreeUsers(List<AgreeUser> agreeUsers) {
        this.agreeUsers = agreeUsers;
    }

    public List<CommentBvo> getReplys() {
        return replys;
    }

    public void setReplys(List<CommentBvo> replys) {
        this.replys = replys;
    }

    public String getDeliberateImage() {
        return deliberateImage;
    }

    public String getFloor() {
        return floor;
    }

    public String getSecond() {
        return second;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public int getBeUsed() {
        return beUsed;
    }

    /**
     * True only for exactly 1. For example, 2 or -1 read as false here even though getBeUsed
     * returns them as non-zero.
     */
    public boolean isBeUsed() {
        return beUsed == 1;
    }

    public void setBeUsed(int beUsed) {
        this.beUsed = beUsed;
    }
}
