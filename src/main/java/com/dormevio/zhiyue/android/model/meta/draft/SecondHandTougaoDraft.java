/*
 * Adds an int trade type to TougaoDraft; the value has no getter.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A second-hand post: a TougaoDraft with its trade type.
 */
public class SecondHandTougaoDraft extends TougaoDraft {
    private int tradeType;

    public SecondHandTougaoDraft() {
    }

    public SecondHandTougaoDraft(long post_time, String postText, int state, String clipId, int tradeType,
                                 String entry, String pageSource) {
        // Note the argument order: tradeType sits between clipId and entry in this constructor,
        // and images reaches TougaoDraft as null.
        super(post_time, postText, state, clipId, entry, pageSource, null);
        this.tradeType = tradeType;
    }
}
