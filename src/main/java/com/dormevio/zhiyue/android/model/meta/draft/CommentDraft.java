package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A draft of a comment; uploads of comment drafts show no notification.
 */
public class CommentDraft extends Draft {

    public CommentDraft() {
    }

    public CommentDraft(long post_time, String postText, int state) {
        super(post_time, postText, state);
    }
}
