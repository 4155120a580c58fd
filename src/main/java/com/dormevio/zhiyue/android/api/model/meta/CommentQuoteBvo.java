/*
 * A quoted comment shown inside another comment: the author's name and user id, the message and
 * the floor. It holds copies of these strings, not a reference to the quoted CommentBvo.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class CommentQuoteBvo implements Serializable {
    private String name;
    private String message;
    private String floor;
    private String userId;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getFloor() {
        return floor;
    }

    public String getUserId() {
        return userId;
    }
}
