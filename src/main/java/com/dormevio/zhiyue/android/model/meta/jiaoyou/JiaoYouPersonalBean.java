/*
 * Holds a single JiaoyouItemsBean under data, with an int code and a message string, all
 * read-only.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouPersonalBean implements Serializable {
    private JiaoyouItemsBean data;
    private int code;
    private String message;

    public JiaoyouItemsBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
