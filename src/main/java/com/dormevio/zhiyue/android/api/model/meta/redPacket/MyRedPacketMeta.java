package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class MyRedPacketMeta implements Serializable {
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
