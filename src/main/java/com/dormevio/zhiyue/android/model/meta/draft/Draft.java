package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

/**
 * A post kept on the device until it is uploaded: its text, when it was made, its upload state and
 * the reason of the last failed upload.
 */
public class Draft implements Serializable {
    protected long post_time;
    protected String postText;
    protected int state;
    private String reason;

    public Draft() {
    }

    public Draft(long post_time, String postText, int state) {
        this.post_time = post_time;
        this.postText = postText;
        this.state = state;
    }

    public long getPost_time() {
        return post_time;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The name shown in front of the upload state; empty for a plain draft.
     */
    public String name() {
        return "";
    }

    /**
     * The text shown while the draft uploads: the post text, or "" when there is none.
     */
    public String viewPostText() {
        return postText == null ? "" : postText;
    }
}
