package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A draft of an article, opened from the entry that made it.
 */
public class ArticleDraft extends Draft {
    private String entry;

    public ArticleDraft() {
    }

    public ArticleDraft(long post_time, String postText, String entry, int state) {
        super(post_time, postText, state);
        this.entry = entry;
    }
}
