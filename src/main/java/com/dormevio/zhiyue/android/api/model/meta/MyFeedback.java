package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class MyFeedback implements Serializable {
    private int comment;
    private int contribCount;
    private int star;

    public int getComment() {
        return comment;
    }

    public int getContribCount() {
        return contribCount;
    }

    public int getStar() {
        return star;
    }
}
