package com.dormevio.zhiyue.android.model.meta.userfollow;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;

import java.io.Serializable;
import java.util.List;

public class UserFollowMetaList implements Serializable {
    private List<UserInfo> items;
    /** The offset of the next page ("-1" or blank at the end). */
    private String next;

    public List<UserInfo> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }
}
