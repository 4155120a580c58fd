package com.dormevio.zhiyue.android.model.meta.pay;

import java.io.Serializable;

public class PayInfoMeta implements Serializable {
    private String code;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
