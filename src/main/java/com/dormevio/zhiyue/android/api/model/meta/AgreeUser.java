/*
 * Holds one user in a list of agreements: identity, display fields and the action time. Only
 * avatar and userId have setters. Every other field has only a getter, so code outside the class
 * cannot change those values through this API.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AgreeUser implements Serializable {
    private String avatar;
    private String userId;
    private String roleTitle;
    private long actionTime;
    private int anonymous;
    private String desc;
    private String gender;
    private int level;
    private String name;
    private boolean talent;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public long getActionTime() {
        return actionTime;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getDesc() {
        return desc;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isTalent() {
        return talent;
    }
}
