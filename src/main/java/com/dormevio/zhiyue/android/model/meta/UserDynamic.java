/*
 * Holds an article count, a user count and a list of avatar strings, all read-only; getAvatars
 * returns the stored list itself, not a copy.
 */
package com.dormevio.zhiyue.android.model.meta;

import java.io.Serializable;
import java.util.List;

public class UserDynamic implements Serializable {
    private int articleCount;
    private List<String> avatars;
    private int userCount;

    public int getArticleCount() {
        return articleCount;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public int getUserCount() {
        return userCount;
    }
}
