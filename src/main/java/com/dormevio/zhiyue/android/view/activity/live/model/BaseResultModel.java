/*
 * Serializable base with the result, code and message fields that the response models extend.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

import java.io.Serializable;

public class BaseResultModel implements Serializable {
    public int result;
    public int code;
    public String message;

}
