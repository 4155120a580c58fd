/*
 * One contribution. title and text are read-only, and like is written through setLike.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ContribBvo implements Serializable {
    private int like;
    private String title;
    private String text;

    public void setLike(int like) {
        this.like = like;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
