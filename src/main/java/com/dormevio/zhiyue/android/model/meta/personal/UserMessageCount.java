package com.dormevio.zhiyue.android.model.meta.personal;

import java.io.Serializable;

/**
 * Holds one int count, read-only, which reads 0 when never set.
 */
public class UserMessageCount implements Serializable {
    /** The user's unread messages. */
    private int count;

    public int getCount() {
        return count;
    }
}
