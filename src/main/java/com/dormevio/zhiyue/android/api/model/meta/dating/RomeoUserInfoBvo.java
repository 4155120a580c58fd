/*
 * Serializable user record whose fields are read-only except interested. Its single setter changes
 * the instance in place, so every holder of the same object sees the new value at once.
 */
package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;

public class RomeoUserInfoBvo implements Serializable {
    private String nickname;
    private String selfDetailPage;
    /**
     * The long userId and the String uid are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    private long userId;
    private int age;
    private String city;
    /**
     * firstViewTime is a 32-bit int, so its range tops out at 2147483647.
     */
    private int firstViewTime;
    private String headImg;
    private String uid;
    private int interested;

    public String getNickname() {
        return nickname;
    }

    public String getSelfDetailPage() {
        return selfDetailPage;
    }

    public long getUserId() {
        return userId;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getFirstViewTime() {
        return firstViewTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUid() {
        return uid;
    }

    public int getInterested() {
        return interested;
    }

    public void setInterested(int interested) {
        this.interested = interested;
    }
}
