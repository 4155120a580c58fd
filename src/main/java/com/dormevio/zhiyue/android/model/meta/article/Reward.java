/*
 * Holds exp and score as read-only strings rather than numbers, so any numeric use needs parsing
 * first.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class Reward implements Serializable {
    private String exp;
    private String score;

    public String getExp() {
        return exp;
    }

    public String getScore() {
        return score;
    }
}
