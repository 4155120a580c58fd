package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class PayInfoResult implements Serializable {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
