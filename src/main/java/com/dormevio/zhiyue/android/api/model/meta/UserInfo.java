/*
 * Holds a user's profile: id, name, avatar, icons, link, region, address, role fields, talent
 * flags, level and counts. It is filled either by deserialization or by copying a User through the
 * one-argument constructor. Name, avatar, following and roleTitle have setters, so callers can
 * update those in place after an action; every other field is read-only once set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String userId;
    private String name;
    private String avatar;
    private String vIcon;
    /**
     * An int count, defaulting to 0, that setFollowing can overwrite.
     */
    private int following;
    private String hgIcon;
    private HelpUser helpUser;
    private String vLink;
    private boolean talent;
    /**
     * A boolean read through getIsCorporate rather than an is-prefixed getter.
     */
    private boolean isCorporate;
    private int level;
    private String skillDesc;
    private int ticketStatus;
    private boolean booleanBreakNewsTalent;
    private boolean booleanShareTalent;
    private String roleTitle;
    private String bigcityAreaName;
    private String gender;
    private PortalRegion region;
    private String addr;
    /**
     * Stored as an int; it defaults to 0 when absent.
     */
    private int createTime;
    private int role;
    private String vContent;

    public UserInfo() {
    }

    /**
     * Copies seven fields from user: id, name, avatar, vIcon, hgIcon, level and gender. Every
     * other field stays null, false or 0, so following, region and role read as defaults. A null
     * user throws NullPointerException at the first getter call.
     */
    public UserInfo(User user) {
        this.userId = user.getId();
        this.name = user.getName();
        this.avatar = user.getAvatar();
        this.vIcon = user.getvIcon();
        this.hgIcon = user.getHgIcon();
        this.level = user.getLevel();
        this.gender = user.getGender();
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Overwrites the name whether it was copied from a User or deserialized.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Replaces the avatar string in place, whichever way it was first set.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getvIcon() {
        return vIcon;
    }

    public int getFollowing() {
        return following;
    }

    /**
     * Lets callers change the following count locally without building a new instance.
     */
    public void setFollowing(int following) {
        this.following = following;
    }

    public String getHgIcon() {
        return hgIcon;
    }

    public HelpUser getHelpUser() {
        return helpUser;
    }

    public String getvLink() {
        return vLink;
    }

    public boolean isTalent() {
        return talent;
    }

    public boolean getIsCorporate() {
        return isCorporate;
    }

    public int getLevel() {
        return level;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public boolean isBooleanBreakNewsTalent() {
        return booleanBreakNewsTalent;
    }

    public boolean isBooleanShareTalent() {
        return booleanShareTalent;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    /**
     * One of four setters; the other role-related fields, role and roleTitle's companions, stay
     * read-only.
     */
    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }

    public String getBigcityAreaName() {
        return bigcityAreaName;
    }

    public String getGender() {
        return gender;
    }

    public PortalRegion getRegion() {
        return region;
    }

    public String getAddr() {
        return addr;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getRole() {
        return role;
    }

    public String getvContent() {
        return vContent;
    }
}
