/*
 * Extends ArticleBvo with agree users, a string map, a read count, a SecondHand value and
 * MutualTagsBean tags. Only read has a setter, so callers can bump the count locally while the
 * rest stays as received.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualTagsBean;

import java.util.List;
import java.util.Map;

public class VoArticleDetail extends ArticleBvo {
    private List<AgreeUser> agreeUsers;
    /**
     * Both keys and values are strings; the map stays null if unset.
     */
    private Map<String,String> data;
    private int read;
    private ArticleBvo.SecondHand secondHand;
    private List<MutualTagsBean> tags;

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }

    public Map<String,String> getData() {
        return data;
    }

    public int getRead() {
        return read;
    }

    /**
     * Overwrites the read count; the class itself never changes it.
     */
    public void setRead(int read) {
        this.read = read;
    }

    public ArticleBvo.SecondHand getSecondHand() {
        return secondHand;
    }

    public List<MutualTagsBean> getTags() {
        return tags;
    }
}
