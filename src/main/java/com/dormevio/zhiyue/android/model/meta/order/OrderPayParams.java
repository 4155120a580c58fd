package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding an int code, a message, a list of OrderPayParam entries and a nested Info with
 * one webCb string. getInfo may return null, so getInfo().getWebCb() needs a null check first.
 */
public class OrderPayParams implements Serializable {
    private int code;
    private List<OrderPayParam> queryParams;
    private Info info;
    private String message;

    public int getCode() {
        return code;
    }

    public List<OrderPayParam> getQueryParams() {
        return queryParams;
    }

    public Info getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public static class Info implements Serializable {
        private String webCb;

        public String getWebCb() {
            return webCb;
        }
    }
}
