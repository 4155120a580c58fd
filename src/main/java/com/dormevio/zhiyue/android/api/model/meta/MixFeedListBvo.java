/*
 * Wraps a MixFeedBvo payload with a message and an int result, all read-only; data stays null if
 * unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class MixFeedListBvo implements Serializable {
    private String message;
    private MixFeedBvo data;
    private int result;

    public String getMessage() {
        return message;
    }

    public MixFeedBvo getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
