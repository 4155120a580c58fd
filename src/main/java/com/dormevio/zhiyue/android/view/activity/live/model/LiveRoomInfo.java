package com.dormevio.zhiyue.android.view.activity.live.model;

import java.io.Serializable;

/**
 * The reply to creating a live room: code 0 and the room data (its id and RTC room token).
 */
public class LiveRoomInfo implements Serializable {

    int code;
    String message;
    Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
