/*
 * Holds a text and two icon strings, one front and one rear, as read-only values.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class CommentPlaceholder implements Serializable {
    private String text;
    private String frontIcon;
    private String rearIcon;

    public String getText() {
        return text;
    }

    public String getFrontIcon() {
        return frontIcon;
    }

    public String getRearIcon() {
        return rearIcon;
    }
}
