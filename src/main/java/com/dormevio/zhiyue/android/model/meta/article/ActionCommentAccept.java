/*
 * Carries an integer result, a message and a nested Data object holding one comment. No field has
 * a setter, so the values come from outside the class, for example through deserialization.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;

import java.io.Serializable;

public class ActionCommentAccept implements Serializable {
    private Data data;
    private String message;
    private int result;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing ActionCommentAccept
     * instance.
     */
    public static class Data implements Serializable {
        private CommentBvo comment;

        public CommentBvo getComment() {
            return comment;
        }
    }
}
