package com.dormevio.zhiyue.android.view.activity.community.message;

/**
 * The kind of a comment as the server numbers it: 0 text, 1 voice.
 */
public enum CommentType {
    TEXT(0), VOICE(1);

    final int value;

    CommentType(int value) {
        this.value = value;
    }

    /**
     * An unknown number is read as a text comment.
     */
    public static CommentType fromValue(int value) {
        for (CommentType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TEXT;
    }
}
