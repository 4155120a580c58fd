package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.model.meta.PcInfoBean;

import java.io.Serializable;

public class ActionCommentAccept implements Serializable {
    private PcInfoBean.DataBean data;
    private String message;
    private int result;

    public PcInfoBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
