/*
 * One ranking row: user id, avatar, name, score, wPosition, and the agreed state with its count,
 * all held as strings. Only agreed and agreedCnt have setters, so a row already in a list can have
 * those two values changed in place without replacing the object.
 */
package com.dormevio.zhiyue.android.model.meta.user.master;

import java.io.Serializable;

public class MasterRankUserBean implements Serializable {
    private String userId;
    private String avatar;
    private String agreed;
    private String name;
    private String agreedCnt;
    private String score;
    private String wPosition;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAgreed() {
        return agreed;
    }

    public String getName() {
        return name;
    }

    public String getAgreedCnt() {
        return agreedCnt;
    }

    public String getScore() {
        return score;
    }

    public String getwPosition() {
        return wPosition;
    }

    public void setAgreed(String agreed) {
        this.agreed = agreed;
    }

    public void setAgreedCnt(String agreedCnt) {
        this.agreedCnt = agreedCnt;
    }
}
