package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ContribBvo implements Serializable {
    private int like;

    public void setLike(int like) {
        this.like = like;
    }
}
