/*
 * Plain mutable holder for a handful of per-user counters and timestamps: view counts, an icon
 * string, an unused-ticket count and three like counts. Each field has a matching getter and
 * setter that read or write it with no checks or derived values. Unset int and long fields read as
 * 0, and the icon string reads as null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

public class UserExtMeta {
    /**
     * The int and long fields carry no range check, so a negative value passes straight through
     * the setters.
     */
    int viewMeTotal;
    long viewMeTime;
    String viewMeIcons;
    long viewNewFriendTime;
    int unUseTicket;

    /**
     * The three like counts are independent; nothing here keeps one below another or in step with
     * it.
     */
    int datingLikeMeNum;
    int datingLikeEachNum;
    int datingLikeMeSuperNum;

    public int getViewMeTotal() {
        return viewMeTotal;
    }

    public void setViewMeTotal(int viewMeTotal) {
        this.viewMeTotal = viewMeTotal;
    }

    public long getViewMeTime() {
        return viewMeTime;
    }

    public void setViewMeTime(long viewMeTime) {
        this.viewMeTime = viewMeTime;
    }

    public String getViewMeIcons() {
        return viewMeIcons;
    }

    public void setViewMeIcons(String viewMeIcons) {
        this.viewMeIcons = viewMeIcons;
    }

    public long getViewNewFriendTime() {
        return viewNewFriendTime;
    }

    public void setViewNewFriendTime(long viewNewFriendTime) {
        this.viewNewFriendTime = viewNewFriendTime;
    }

    public int getDatingLikeMeNum() {
        return datingLikeMeNum;
    }

    public void setDatingLikeMeNum(int datingLikeMeNum) {
        this.datingLikeMeNum = datingLikeMeNum;
    }

    public int getDatingLikeEachNum() {
        return datingLikeEachNum;
    }

    public void setDatingLikeEachNum(int datingLikeEachNum) {
        this.datingLikeEachNum = datingLikeEachNum;
    }

    public int getDatingLikeMeSuperNum() {
        return datingLikeMeSuperNum;
    }

    public void setDatingLikeMeSuperNum(int datingLikeMeSuperNum) {
        this.datingLikeMeSuperNum = datingLikeMeSuperNum;
    }

    public int getUnUseTicket() {
        return unUseTicket;
    }

    public void setUnUseTicket(int unUseTicket) {
        this.unUseTicket = unUseTicket;
    }
}
