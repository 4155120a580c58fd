/*
 * Holds two read-only flags, agreed and starred; Article keeps its own separate agreed field.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class UserStat implements Serializable {
    private boolean agreed;
    private boolean starred;

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isStarred() {
        return starred;
    }
}
