/*
 * Fields are grouped into status (code, result), text (message, msg), a jsapi name and the
 * payload. Every field except msg has a setter, so a caller can build or rewrite a wrapper, for
 * example by calling setData after converting the payload. data is declared only as T, and Java
 * erases T at runtime.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

/**
 * The common response envelope: result and code, a message, a JS API name and the data of type T.
 */
public class CommonResponseWrapper<T> implements Serializable {
    private T data;
    private String message;
    private int code;
    private int result;
    private String jsapi;
    private String msg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getJsapi() {
        return jsapi;
    }

    public void setJsapi(String jsapi) {
        this.jsapi = jsapi;
    }

    /**
     * msg has no setter, so within this class it is never assigned. It is kept separately from
     * message.
     */
    public String getMsg() {
        return msg;
    }
}
