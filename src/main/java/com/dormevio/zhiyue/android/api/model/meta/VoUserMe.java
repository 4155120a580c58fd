/*
 * Holds the current user's id, avatar, HelpUser, icons, name, link and following count. Only
 * following has a setter, so callers can update it in place while the other fields stay as
 * received. Any unset field reads as null or 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.user.HelpUser;

import java.io.Serializable;

public class VoUserMe implements Serializable {
    private String userId;
    private String avatar;
    private HelpUser helpUser;
    private String hgIcon;
    private String name;
    private String vIcon;
    private String vLink;
    /**
     * Defaults to 0 and is the only field that changes after deserialization.
     */
    private int following;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public HelpUser getHelpUser() {
        return helpUser;
    }

    public String getHgIcon() {
        return hgIcon;
    }

    public String getName() {
        return name;
    }

    public String getvIcon() {
        return vIcon;
    }

    public String getvLink() {
        return vLink;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }
}
