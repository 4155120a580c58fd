/*
 * Serializable page of topics with its paging state: next is the cursor for the following request,
 * and followedCnt is a count. As plain ints, both read 0 when never set. Items may be null.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of topics (followed, recommended or ranked); next is -1 on the last page.
 */
public class TopicAttentionMain implements Serializable {

    int next;
    int followedCnt;
    List<TopicListBean> items;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getFollowedCnt() {
        return followedCnt;
    }

    public void setFollowedCnt(int followedCnt) {
        this.followedCnt = followedCnt;
    }

    public List<TopicListBean> getItems() {
        return items;
    }

    public void setItems(List<TopicListBean> items) {
        this.items = items;
    }
}
