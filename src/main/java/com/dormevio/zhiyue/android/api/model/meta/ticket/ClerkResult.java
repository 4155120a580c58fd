package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class ClerkResult implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
