package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ConfirmBvo implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}
