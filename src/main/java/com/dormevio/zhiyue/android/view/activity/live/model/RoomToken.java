package com.dormevio.zhiyue.android.view.activity.live.model;

import java.io.Serializable;

/**
 * The reply to asking for a live room token: code 0 and the token.
 */
public class RoomToken implements Serializable {

    int code;
    String message;
    String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
