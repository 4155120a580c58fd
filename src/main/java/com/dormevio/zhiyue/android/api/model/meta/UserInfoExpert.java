package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

/**
 * Holds three int values, audit, likeCount and like; only like has a setter, so callers can change
 * it while likeCount stays as received.
 */
public class UserInfoExpert implements Serializable {
    private int audit;
    private int likeCount;
    private int like;

    public int getAudit() {
        return audit;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
