/*
 * Holds four int like counters, readable only through getters; each reads 0 unless deserialization
 * wrote a value, since no setter or constructor assigns them.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouPersonalExtInfoBean implements Serializable {
    private int likeEachNum;
    private int likeMeNum;
    private int likeNum;
    private int likeSuperNum;

    public int getLikeEachNum() {
        return likeEachNum;
    }

    public int getLikeMeNum() {
        return likeMeNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLikeSuperNum() {
        return likeSuperNum;
    }
}
