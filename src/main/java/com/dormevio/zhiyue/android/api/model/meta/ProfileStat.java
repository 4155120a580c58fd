/*
 * A Serializable set of five int counters (tickets, jobs, posts, exposes, localServiceCnt) with
 * plain accessors. A counter that is never set reads as 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ProfileStat implements Serializable {

    /**
     * The counters are stored as ints, unlike UserExtInfo where posts is a String, so values
     * moving between the two need conversion.
     */
    int tickets;
    int jobs;
    int posts;
    int exposes;
    int localServiceCnt;

    public int getTickets() {
        return tickets;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }

    public int getJobs() {
        return jobs;
    }

    public void setJobs(int jobs) {
        this.jobs = jobs;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getExposes() {
        return exposes;
    }

    public void setExposes(int exposes) {
        this.exposes = exposes;
    }

    public int getLocalServiceCnt() {
        return localServiceCnt;
    }

    public void setLocalServiceCnt(int localServiceCnt) {
        this.localServiceCnt = localServiceCnt;
    }
}
