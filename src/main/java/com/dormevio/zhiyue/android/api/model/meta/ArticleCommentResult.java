package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

/**
 * The answer to a new comment: code, message and the comment as the server stored it.
 */
public class ArticleCommentResult implements Serializable {
    private int code;
    private String message;
    private CommentBvo comment;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CommentBvo getComment() {
        return comment;
    }
}
