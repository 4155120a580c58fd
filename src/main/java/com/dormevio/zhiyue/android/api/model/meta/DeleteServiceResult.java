/*
 * The result of a delete request: an int code, a message and string data. Each is read-only, with
 * no setters.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class DeleteServiceResult implements Serializable {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
