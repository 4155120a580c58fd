package com.dormevio.zhiyue.android.model.meta.article;

import android.text.Editable;

import java.io.Serializable;

public class CommentPlaceholder implements Serializable {
    private Editable text;
    private String frontIcon;
    private String rearIcon;

    public Editable getText() {
        return text;
    }

    public String getFrontIcon() {
        return frontIcon;
    }

    public String getRearIcon() {
        return rearIcon;
    }
}
