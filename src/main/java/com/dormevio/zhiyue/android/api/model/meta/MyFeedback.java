/*
 * Holds three int counts, comment, contribCount and star, set once by the constructor or left at 0
 * by the empty one. noMessage reads all three to say whether anything is pending.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class MyFeedback implements Serializable {
    private int comment;
    private int contribCount;
    private int star;

    public MyFeedback() {
    }

    public MyFeedback(int comment, int contribCount, int star) {
        this.comment = comment;
        this.contribCount = contribCount;
        this.star = star;
    }

    public int getComment() {
        return comment;
    }

    public int getContribCount() {
        return contribCount;
    }

    public int getStar() {
        return star;
    }

    /**
     * True only when all three counts are exactly 0; (0, 0, 1) gives false, and so does any
     * negative count.
     */
    public boolean noMessage() {
        return comment == 0 && contribCount == 0 && star == 0;
    }
}
