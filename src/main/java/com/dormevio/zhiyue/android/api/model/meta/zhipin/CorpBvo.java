package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

/**
 * Mutable serializable company record. Most fields have both a getter and a setter. corpId can
 * only be set, because no getter returns it. userName can only be read, because no setter assigns
 * it.
 */
public class CorpBvo implements Serializable {
    private String name;
    private long corpId;
    private String displayName;
    private String workTitle;
    private String avatar;
    /**
     * int flag, 0 when unset. The shown code gives no other values a meaning.
     */
    private int corporateAuth;
    private String userName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCorporateAuth() {
        return corporateAuth;
    }

    public void setCorporateAuth(int corporateAuth) {
        this.corporateAuth = corporateAuth;
    }

    public String getUserName() {
        return userName;
    }
}
