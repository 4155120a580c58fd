package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Reward;

import java.io.Serializable;
import java.util.List;

public class ActionMessage implements Serializable {
    private int code;
    private String message;
    private CommentBvo commentBvo;
    private List extra;
    private Reward reward;
    private boolean networkError;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CommentBvo getCommentBvo() {
        return commentBvo;
    }

    public List getExtra() {
        return extra;
    }

    public Reward getReward() {
        return reward;
    }

    public boolean isNetworkError() {
        return networkError;
    }
}
