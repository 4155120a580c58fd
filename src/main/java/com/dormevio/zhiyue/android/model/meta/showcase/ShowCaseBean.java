package com.dormevio.zhiyue.android.model.meta.showcase;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouLikeListDataBean;

import java.io.Serializable;

public class ShowCaseBean implements Serializable {
    private JiaoYouLikeListDataBean data;
    private int code;
    private String message;

    public JiaoYouLikeListDataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
