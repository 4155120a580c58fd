package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Reward;

import java.io.Serializable;

/**
 * The result of an action on the server: a code (0 is success), a message, and for a comment the
 * comment that was made. networkError marks a result made on the device when the request failed.
 */
public class ActionMessage implements Serializable {
    private int code;
    private String message;
    private CommentBvo commentBvo;
    private String extra;
    private Reward reward;
    private boolean networkError;

    public ActionMessage() {
    }

    public ActionMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ActionMessage(int code, String message, boolean networkError) {
        this.code = code;
        this.message = message;
        this.networkError = networkError;
    }

    /**
     * A code that is not a number reads as -1.
     */
    public ActionMessage(VoActionResult result) {
        this.code = toCode(result.getCode());
        this.message = result.getMessage();
    }

    public ActionMessage(ArticleCommentResult result) {
        this.code = result.getCode();
        this.message = result.getMessage();
        this.commentBvo = result.getComment();
    }

    static int toCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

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

    public String getExtra() {
        return extra;
    }

    public Reward getReward() {
        return reward;
    }

    public boolean isNetworkError() {
        return networkError;
    }
}
