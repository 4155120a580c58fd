/*
 * Pairs an int code and a message with a PayInfoMeta payload, all read-only; data stays null when
 * unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;

import java.io.Serializable;

public class PayInfoResult implements Serializable {
    private int code;
    private PayInfoMeta data;
    private String message;

    public int getCode() {
        return code;
    }

    public PayInfoMeta getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
