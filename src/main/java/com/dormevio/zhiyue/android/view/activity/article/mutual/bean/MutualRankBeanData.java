/*
 * Keeps the ranking lists and the header numbers side by side, with no logic. The int counts read
 * 0 and the lists read null until they are set.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import java.io.Serializable;
import java.util.List;

/**
 * A page of the helper ranking, with the user's own row and the totals shown in the header.
 */
public class MutualRankBeanData implements Serializable {

    /**
     * next is an int here, unlike the String next of the thank and history pages, so paging code
     * reads it as a number.
     */
    int next;
    int helpCnt;
    int replyedCnt;
    int agreedCnt;
    List<VoUserMe> rank;
    /**
     * self is a list even though it stands for the user's own row. Callers take the row out of the
     * list, which may be null or empty.
     */
    List<VoUserMe> self;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getHelpCnt() {
        return helpCnt;
    }

    public void setHelpCnt(int helpCnt) {
        this.helpCnt = helpCnt;
    }

    public int getReplyedCnt() {
        return replyedCnt;
    }

    public void setReplyedCnt(int replyedCnt) {
        this.replyedCnt = replyedCnt;
    }

    public int getAgreedCnt() {
        return agreedCnt;
    }

    public void setAgreedCnt(int agreedCnt) {
        this.agreedCnt = agreedCnt;
    }

    public List<VoUserMe> getRank() {
        return rank;
    }

    public void setRank(List<VoUserMe> rank) {
        this.rank = rank;
    }

    public List<VoUserMe> getSelf() {
        return self;
    }

    public void setSelf(List<VoUserMe> self) {
        this.self = self;
    }
}
