package com.brarolia.library.http.model;

/**
 * The key server's answer: code 200 is success, data holds the result.
 */
public class Resp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
