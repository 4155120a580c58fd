package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

public class Draft implements Serializable {
    private String reason;
    private String postText;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPostText() {
        return postText;
    }
}
