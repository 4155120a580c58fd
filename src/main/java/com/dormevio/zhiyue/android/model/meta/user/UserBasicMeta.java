package com.dormevio.zhiyue.android.model.meta.user;

import java.io.Serializable;

public class UserBasicMeta implements Serializable {
    private String follow;

    public String getFollow() {
        return follow;
    }
}
