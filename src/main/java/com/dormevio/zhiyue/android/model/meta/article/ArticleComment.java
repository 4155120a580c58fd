package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;

import java.util.List;

public class ArticleComment extends CommentBvo {
    private UserInfo user;
    private String userName;
    private String creater;
    private String userImageId;
    private List<AgreeUser> agreeUsers;
    private String deliberateImage;
    private String second;
    private int beUsed;
    private String replies;
    private String replys;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreater() {
        return creater;
    }

    public String getUserImageId() {
        return userImageId;
    }

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }

    public void setAgreeUsers(List<AgreeUser> agreeUsers) {
        this.agreeUsers = agreeUsers;
    }

    public String getDeliberateImage() {
        return deliberateImage;
    }

    public String getSecond() {
        return second;
    }

    public int getBeUsed() {
        return beUsed;
    }

    public boolean isBeUsed() {
        return beUsed == 1;
    }

    public void setBeUsed(int beUsed) {
        this.beUsed = beUsed;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }
}
