/*
 * Holds a vote's description and its option list, with no check on the size of the list. The vote
 * click listeners each take one option and the other one, and read the voted flag of both.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The vote of a tabloid article: its description and its two options.
 */
public class TabloidItemVote implements Serializable {

    String voteDesc;
    List<TabloidItemVoteOption> options;

    public String getVoteDesc() {
        return voteDesc;
    }

    public void setVoteDesc(String voteDesc) {
        this.voteDesc = voteDesc;
    }

    public List<TabloidItemVoteOption> getOptions() {
        return options;
    }

    public void setOptions(List<TabloidItemVoteOption> options) {
        this.options = options;
    }
}
