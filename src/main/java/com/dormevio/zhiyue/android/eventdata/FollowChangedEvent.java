/*
 * Pairs a user id with the int follow result passed to the constructor, both read back through
 * getters.
 */
package com.dormevio.zhiyue.android.eventdata;

public class FollowChangedEvent {
    int follow;
    String userId;

    public FollowChangedEvent(String userId, int result) {
        this.follow = result;
        this.userId = userId;
    }

    public int getFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }
}
