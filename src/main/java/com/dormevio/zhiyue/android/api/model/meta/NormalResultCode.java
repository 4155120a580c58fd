/*
 * Bundles an int result, a message, an int code and a NormalResultCodeData payload, all read-only;
 * data stays null if unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class NormalResultCode implements Serializable {
    private int result;
    private String message;
    private int code;
    private NormalResultCodeData data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public NormalResultCodeData getData() {
        return data;
    }
}
