/*
 * Holds a message string, an int code and a JiaoYouNoticeConfigDataBean, all read-only. When they
 * are not filled, code stays 0 and the other two stay null.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouNoticeConfigBean implements Serializable {
    private String message;
    private int code;
    private JiaoYouNoticeConfigDataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public JiaoYouNoticeConfigDataBean getData() {
        return data;
    }
}
