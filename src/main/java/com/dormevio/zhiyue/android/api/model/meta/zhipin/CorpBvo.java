package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class CorpBvo implements Serializable {
    private String name;
    private long corpId;
    private String displayName;
    private String workTitle;
    private String avatar;
    private int corporateAuth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCorporateAuth(int corporateAuth) {
        this.corporateAuth = corporateAuth;
    }
}
