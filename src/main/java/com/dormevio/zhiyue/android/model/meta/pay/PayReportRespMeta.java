package com.dormevio.zhiyue.android.model.meta.pay;

import java.io.Serializable;

/**
 * Response with a string code and message and a nested Data holding one webCb string. getData may
 * return null, so check it before reading webCb.
 */
public class PayReportRespMeta implements Serializable {
    private String code;
    private Data data;
    private String message;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        private String webCb;

        public String getWebCb() {
            return webCb;
        }
    }
}
