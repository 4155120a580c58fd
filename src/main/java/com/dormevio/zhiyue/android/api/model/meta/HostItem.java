/*
 * Holds three read-only strings, host, verify and result; with no setters or constructor
 * arguments, only deserialization or reflection can fill them.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class HostItem implements Serializable {
    private String host;
    private String verify;
    private String result;

    public String getHost() {
        return host;
    }

    public String getVerify() {
        return verify;
    }

    public String getResult() {
        return result;
    }
}
