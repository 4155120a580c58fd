/*
 * Models one article as a flat set of fields: ids, creator, title, summary, images and videos,
 * stats, comments, share texts, sale data, tags and display flags. Only stat, agreed,
 * refreshStatus and starred have setters, so only those can be changed on an existing object
 * through the class's API. No list field is created here, so each one is null until it is filled
 * and must be checked before iterating. Two nested types describe a second-hand trade and a title
 * tag.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;

import java.io.Serializable;
import java.util.List;

public class ArticleBvo implements Serializable {
    private String itemId;
    private UserInfo creator;
    private String id;
    private ArticleStatBvo stat;
    /**
     * Images appear in three forms: this list of ids, the single imageId and the images list of
     * ImageInfo. The class does not keep the three consistent.
     */
    private List<String> imageIds;
    private String clipId;
    private String title;
    private List<VideoBvo> videos;
    private SocialShare socialShare;
    private String voteUrl;
    private int pin;
    private List<AtUser> atUsers;
    private SubjectArticleInfo subjectInfo;
    private String summary;
    private String imageId;
    private boolean agreed;
    private String address;
    /**
     * Stored as an int, like updateTime, whereas ClipInfo keeps its times as long.
     */
    private int articleTime;
    private boolean deleted;
    private String clipName;
    private int cat;
    private String cuttURL;
    private List<ImageInfo> images;
    private String shareExtScoreText;
    private String shareText;
    private CommentPlaceholder commentPlaceholder;
    private String dsExt;
    private int updateTime;
    /**
     * The embedded comment objects. They are held apart from the comment count in stat, and the
     * class does not tie the two together.
     */
    private List<CommentBvo> comments;
    private String lbs;
    private SellItem sellItem;
    private int shareExtScore;
    private String weiboShareText;
    private boolean anonymous;
    private List<CommentSort> commentSortItems;
    private String cpcTag;
    private String fixImage;
    /**
     * fixImage and fixLink have the same names and types as the fields in ClipInfo. Both are
     * read-only here.
     */
    private FixLink fixLink;
    private ItemLink itemLink;
    private int refreshStatus;
    private int share;
    private boolean starred;
    private List<TitleTag> titleTags;
    /**
     * The comment and like permissions are raw ints. The class gives no meaning to any particular
     * value.
     */
    private int cmtAble;
    private int likeAble;

    public int getCmtAble() {
        return cmtAble;
    }

    public int getLikeAble() {
        return likeAble;
    }

    public String getItemId() {
        return itemId;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    public ArticleStatBvo getStat() {
        return stat;
    }

    /**
     * Replaces the whole stats object. To change a single count on the current object, use that
     * count's setter on ArticleStatBvo instead.
     */
    public void setStat(ArticleStatBvo stat) {
        this.stat = stat;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public String getClipId() {
        return clipId;
    }

    public String getTitle() {
        return title;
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

    public int getPin() {
        return pin;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public SubjectArticleInfo getSubjectInfo() {
        return subjectInfo;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Sets only the flag. It does not change any count in stat, so a caller that changes one must
     * update the other itself.
     */
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getAddress() {
        return address;
    }

    public int getArticleTime() {
        return articleTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getClipName() {
        return clipName;
    }

    public int getCat() {
        return cat;
    }

    public String getCuttURL() {
        return cuttURL;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public String getShareExtScoreText() {
        return shareExtScoreText;
    }

    public String getShareText() {
        return shareText;
    }

    public CommentPlaceholder getCommentPlaceholder() {
        return commentPlaceholder;
    }

    public String getDsExt() {
        return dsExt;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public List<CommentBvo> getComments() {
        return comments;
    }

    public String getLbs() {
        return lbs;
    }

    public SellItem getSellItem() {
        return sellItem;
    }

    public int getShareExtScore() {
        return shareExtScore;
    }

    public String getWeiboShareText() {
        return weiboShareText;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public List<CommentSort> getCommentSortItems() {
        return commentSortItems;
    }

    public String getCpcTag() {
        return cpcTag;
    }

    public String getFixImage() {
        return fixImage;
    }

    public FixLink getFixLink() {
        return fixLink;
    }

    public ItemLink getItemLink() {
        return itemLink;
    }

    public int getRefreshStatus() {
        return refreshStatus;
    }

    /**
     * Stores the given int as it is, with no range check.
     */
    public void setRefreshStatus(int refreshStatus) {
        this.refreshStatus = refreshStatus;
    }

    public int getShare() {
        return share;
    }

    public boolean isStarred() {
        return starred;
    }

    /**
     * Sets only the flag. Like setAgreed, it leaves stat unchanged.
     */
    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public List<TitleTag> getTitleTags() {
        return titleTags;
    }

    /**
     * Trade details for a second-hand listing. The prices and the quality level are ints, and
     * tradeType is compared against the constant below.
     */
    public static class SecondHand implements Serializable {
        /**
         * The only named tradeType value. Any other int read from getTradeType() has no constant
         * in this class.
         */
        public static final int TRADE_TYPE_SELL = 1;

        private int salePrice;
        private int oldPrice;
        private int qualityLevel;
        private int tradeType;

        public int getSalePrice() {
            return salePrice;
        }

        public int getOldPrice() {
            return oldPrice;
        }

        public int getQualityLevel() {
            return qualityLevel;
        }

        public int getTradeType() {
            return tradeType;
        }
    }

    /**
     * A label drawn with a title: a name, foreground and background colors as strings, and an
     * image given by an id and a float width and height.
     */
    public static class TitleTag implements Serializable {
        /**
         * The sizes are floats, so a ratio avoids integer division. For example, 120f / 40f gives
         * 3.0, and 50f / 40f gives 1.25 rather than 1.
         */
        private float imageHeight;
        private String imageId;
        private float imageWidth;
        private String name;
        private String bgcolor;
        private String color;
        private int at;

        public float getImageHeight() {
            return imageHeight;
        }

        public String getImageId() {
            return imageId;
        }

        public float getImageWidth() {
            return imageWidth;
        }

        public String getName() {
            return name;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getColor() {
            return color;
        }

        public int getAt() {
            return at;
        }
    }
}
