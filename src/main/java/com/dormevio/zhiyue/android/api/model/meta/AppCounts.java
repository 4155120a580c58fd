/*
 * Holds count data: user extension meta, the user's own feedback with its new count, and user
 * message counts. Only contrib can be set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.personal.UserMessageCount;

import java.io.Serializable;

public class AppCounts implements Serializable {
    private UserExtMeta userExt;
    private MyFeedback contrib;
    /**
     * Reads as 0 when the value was never set.
     */
    private int contribNewCount;
    private UserMessageCount user;

    public UserExtMeta getUserExt() {
        return userExt;
    }

    public MyFeedback getContrib() {
        return contrib;
    }

    public void setContrib(MyFeedback contrib) {
        this.contrib = contrib;
    }

    public int getContribNewCount() {
        return contribNewCount;
    }

    public UserMessageCount getUser() {
        return user;
    }
}
