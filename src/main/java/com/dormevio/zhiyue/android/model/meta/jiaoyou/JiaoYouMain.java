/*
 * Pairs an int code with a JiaoYouDataBean under data. Both are read-only, and code defaults to 0.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouMain implements Serializable {
    private int code;
    private JiaoYouDataBean data;

    public int getCode() {
        return code;
    }

    public JiaoYouDataBean getData() {
        return data;
    }
}
