package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualTagsBean;

import java.util.List;
import java.util.Map;

public class VoArticleDetail extends ArticleBvo {
    private String id;
    private UserInfo creator;
    private String itemId;
    private List<VideoBvo> videos;
    private SocialShare socialShare;
    private String voteUrl;
    private ArticleStatBvo stat;
    private String title;
    private String clipId;
    private String dsExt;
    private List<String> imageIds;
    private int pin;
    private String shareExtScoreText;
    private String agreeUsers;
    private int articleTime;
    private int cat;
    private String clipName;
    private int comments;
    private Map<String,String> data;
    private int read;
    private ArticleBvo.SecondHand secondHand;
    private int share;
    private int shareExtScore;
    private String summary;
    private List<MutualTagsBean> tags;
    private boolean agreed;
    private boolean deleted;

    public String getId() {
        return id;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public String getItemId() {
        return itemId;
    }

    public List<VideoBvo> getVideos() {
        return videos;
    }

    public SocialShare getSocialShare() {
        return socialShare;
    }

    public String getVoteUrl() {
        return voteUrl;
    }

    public ArticleStatBvo getStat() {
        return stat;
    }

    public String getTitle() {
        return title;
    }

    public String getClipId() {
        return clipId;
    }

    public String getDsExt() {
        return dsExt;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public int getPin() {
        return pin;
    }

    public String getShareExtScoreText() {
        return shareExtScoreText;
    }

    public String getAgreeUsers() {
        return agreeUsers;
    }

    public int getArticleTime() {
        return articleTime;
    }

    public int getCat() {
        return cat;
    }

    public String getClipName() {
        return clipName;
    }

    public int getComments() {
        return comments;
    }

    public Map<String,String> getData() {
        return data;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public ArticleBvo.SecondHand getSecondHand() {
        return secondHand;
    }

    public int getShare() {
        return share;
    }

    public int getShareExtScore() {
        return shareExtScore;
    }

    public String getSummary() {
        return summary;
    }

    public List<MutualTagsBean> getTags() {
        return tags;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
