package com.dormevio.zhiyue.android.model.meta.app;

import java.io.Serializable;

public class AppPayItem implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
