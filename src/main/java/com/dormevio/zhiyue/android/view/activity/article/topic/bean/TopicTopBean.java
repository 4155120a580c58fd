/*
 * Serializable holder that groups headline feed items, a list of recommended topics, clip info, a
 * rank map, a clip topic id and an isVideoHelpClip int.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;

import java.io.Serializable;
import java.util.List;

public class TopicTopBean implements Serializable {

    List<MixFeedItemBvo> headlines;
    /**
     * Uses the same TopicListBean type the recommend list binds, and serializing this bean
     * serializes every element with it.
     */
    List<TopicListBean> recommendSubs;
    ClipInfo clip;

    MutualRankBeanData rankMap;
    /**
     * A long, unlike the String ids on TopicListBean.
     */
    long clipTopicId;
    int isVideoHelpClip;

    public List<MixFeedItemBvo> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<MixFeedItemBvo> headlines) {
        this.headlines = headlines;
    }

    public List<TopicListBean> getRecommendSubs() {
        return recommendSubs;
    }

    public void setRecommendSubs(List<TopicListBean> recommendSubs) {
        this.recommendSubs = recommendSubs;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public void setClip(ClipInfo clip) {
        this.clip = clip;
    }

    public MutualRankBeanData getRankMap() {
        return rankMap;
    }

    public void setRankMap(MutualRankBeanData rankMap) {
        this.rankMap = rankMap;
    }

    public long getClipTopicId() {
        return clipTopicId;
    }

    public void setClipTopicId(long clipTopicId) {
        this.clipTopicId = clipTopicId;
    }

    public int getIsVideoHelpClip() {
        return isVideoHelpClip;
    }

    public void setIsVideoHelpClip(int isVideoHelpClip) {
        this.isVideoHelpClip = isVideoHelpClip;
    }
}
