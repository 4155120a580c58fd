package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class BuildParam implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
