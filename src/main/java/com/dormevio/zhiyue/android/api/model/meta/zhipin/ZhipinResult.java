/*
 * Serializable response holder for a message, a jsapi string, a result and a code. With no setters
 * or constructor, only deserialization or reflection can fill the fields; unset ones stay null or
 * 0.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class ZhipinResult implements Serializable {
    private String message;
    private String jsapi;
    private int result;
    private int code;

    public String getMessage() {
        return message;
    }

    public String getJsapi() {
        return jsapi;
    }

    public int getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}
