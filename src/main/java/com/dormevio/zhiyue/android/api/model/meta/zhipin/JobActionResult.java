/*
 * Read-only serializable action reply made of a jsapi string, a message and two separate ints,
 * code and result. Both ints default to 0 when absent, so a missing value cannot be told apart
 * from a real 0.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class JobActionResult implements Serializable {
    private String jsapi;
    private String message;
    private int code;
    private int result;

    public String getJsapi() {
        return jsapi;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getResult() {
        return result;
    }
}
