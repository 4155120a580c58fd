/*
 * A Serializable bean carrying a clipId together with its badge and ab strings. The setters store
 * the values as given, and the getters return them unchanged, or null until set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class CommitClip implements Serializable{

    private String clipId;
    private String badge;
    private String ab;

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }
}
