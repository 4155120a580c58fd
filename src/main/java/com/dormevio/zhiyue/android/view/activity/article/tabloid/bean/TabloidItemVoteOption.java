/*
 * Holds one vote option's id, text, count and voted flag as plain fields.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;

/**
 * One option of a tabloid vote, with its count and whether the user chose it.
 */
public class TabloidItemVoteOption implements Serializable {

    /**
     * The agree and against listeners send optionId to the vote call as String.valueOf(optionId).
     */
    long optionId;
    String text;
    int count;
    /**
     * When either option of a pair has voted set, those listeners show a toast instead of voting.
     */
    boolean voted;

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
