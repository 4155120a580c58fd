/*
 * Serializable holder for one page of a mixed feed: feed items, clip info, a notice string, an
 * inlet item id and two String fields named next and helpNext.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;

import java.io.Serializable;
import java.util.List;

public class TopicListMainBean implements Serializable {

    /**
     * Kept as a String, unlike the int next that TopicLoadCallback reads from TopicAttentionMain,
     * so it cannot be compared with -1 without parsing.
     */
    String next;
    String inform;
    ClipInfo clip;
    /**
     * Serializing this bean serializes every item, so each MixFeedItemBvo must be Serializable.
     */
    List<MixFeedItemBvo> items;
    String inletItemId;
    String helpNext;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<MixFeedItemBvo> getItems() {
        return items;
    }

    public void setItems(List<MixFeedItemBvo> items) {
        this.items = items;
    }

    public String getInform() {
        return inform;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public void setClip(ClipInfo clip) {
        this.clip = clip;
    }

    public String getInletItemId() {
        return inletItemId;
    }

    public void setInletItemId(String inletItemId) {
        this.inletItemId = inletItemId;
    }

    public String getHelpNext() {
        return helpNext;
    }

    public void setHelpNext(String helpNext) {
        this.helpNext = helpNext;
    }
}
