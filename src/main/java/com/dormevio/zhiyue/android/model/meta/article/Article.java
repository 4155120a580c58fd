/*
 * Models one article as a flat set of fields layered on ArticleMeta's category and sell item, with
 * nested Content and VideoHint types for its body media. Nearly every field is read-only; only
 * item id, id, follow and agreed have setters, so the other fields are filled from outside the
 * class. getImageInfo resolves an image by id through Content's map, and Content.containsVideo
 * decides whether there is a video from the hint's source string.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.RomeoBvo;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Extends ArticleMeta, so getCat and getSellItem come from the superclass and are serialized
 * together with these fields.
 */
public class Article extends ArticleMeta {
    /**
     * May be null; getImageInfo checks for this before reaching into it.
     */
    private Content content;
    private String itemId;
    private ArticleStatBvo stat;
    private UserInfo creator;
    private String id;
    private SocialShare socialShare;
    private List<AtUser> atUsers;
    private RomeoBvo romeo;
    private String title;
    private int share;
    private String shareText;
    private String entity;
    private String imageId;
    private String shareExtScoreText;
    private String shareUrl;
    private String summary;
    /**
     * Stored as an int, as are articleTime and editTime, whereas ArticleComment keeps its
     * createTime as a long.
     */
    private int updateTime;
    /**
     * Holds its own agreed flag, which is separate from the agreed field of this class; neither
     * one updates the other.
     */
    private UserStat userStat;
    private String weiboShareText;
    private int action;
    private String clipId;
    private int cmtAble;
    private int href;
    private int likeAble;
    private JobBvo jobInfo;
    private int shareExtScore;
    private String sourceImageId;
    private String sourceName;
    private SubjectArticleInfo subjectInfo;
    private List<VideoBvo> videos;
    private String address;
    private List<AgreeUser> agreeUsers;
    /**
     * A plain string kept separately from creator, which is a UserInfo; this class does not keep
     * the two in sync.
     */
    private String creater;
    private int direct;
    private String enrollUrl;
    private String orgUrl;
    private String shareTitle;
    private int articleTime;
    private ArticleNote note;
    private int showType;
    private boolean clientContribItem;
    private CommentBvos cmts;
    private String usedCommentId;
    private int editTime;
    private String fixImage;
    private FixLink fixLink;
    private int follow;
    /**
     * Independent of userStat.isAgreed(); setAgreed changes only this field.
     */
    private boolean agreed;
    private String url;

    /**
     * Returns the live Content object, so calling setSummary on it changes this article's content
     * summary.
     */
    public Content getContent() {
        return content;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public ArticleStatBvo getStat() {
        return stat;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    /**
     * CardMetaAtom copies id and title when it is constructed, so changing the id afterwards does
     * not update atoms already built from this article.
     */
    public void setId(String id) {
        this.id = id;
    }

    public SocialShare getSocialShare() {
        return socialShare;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public RomeoBvo getRomeo() {
        return romeo;
    }

    public String getTitle() {
        return title;
    }

    public int getShare() {
        return share;
    }

    public String getShareText() {
        return shareText;
    }

    public String getEntity() {
        return entity;
    }

    public String getImageId() {
        return imageId;
    }

    public String getShareExtScoreText() {
        return shareExtScoreText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public UserStat getUserStat() {
        return userStat;
    }

    public String getWeiboShareText() {
        return weiboShareText;
    }

    public int getAction() {
        return action;
    }

    public String getClipId() {
        return clipId;
    }

    public int getCmtAble() {
        return cmtAble;
    }

    public int getHref() {
        return href;
    }

    public int getLikeAble() {
        return likeAble;
    }

    public JobBvo getJobInfo() {
        return jobInfo;
    }

    public int getShareExtScore() {
        return shareExtScore;
    }

    public String getSourceImageId() {
        return sourceImageId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public SubjectArticleInfo getSubjectInfo() {
        return subjectInfo;
    }

    public List<VideoBvo> getVideos() {
        return videos;
    }

    public String getAddress() {
        return address;
    }

    public List<AgreeUser> getAgreeUsers() {
        return agreeUsers;
    }

    public String getCreater() {
        return creater;
    }

    public int getDirect() {
        return direct;
    }

    public String getEnrollUrl() {
        return enrollUrl;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getArticleTime() {
        return articleTime;
    }

    public ArticleNote getNote() {
        return note;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isClientContribItem() {
        return clientContribItem;
    }

    public CommentBvos getCmts() {
        return cmts;
    }

    public String getUsedCommentId() {
        return usedCommentId;
    }

    public int getEditTime() {
        return editTime;
    }

    public String getFixImage() {
        return fixImage;
    }

    public FixLink getFixLink() {
        return fixLink;
    }

    public int getFollow() {
        return follow;
    }

    /**
     * Updates only this local copy; the stored int is not range-checked.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The image info of the given image id from the content, or null.
     */
    public ImageInfo getImageInfo(String imageId) {
        // A null content or a null image map short-circuits here, so an article without images
        // yields null instead of throwing.
        if (content == null || content.getImages() == null) {
            return null;
        }
        // HashMap lookup; an id that is not in the map also gives null, so callers must null-check
        // in every case.
        return content.getImages().get(imageId);
    }

    /**
     * Holds body media in three parallel forms: a list of image infos, a map keyed by id, and a
     * list of URLs. This class does not keep them consistent with each other.
     */
    public static class Content implements Serializable {
        private List<ImageInfo> imageInfos;
        /**
         * Declared as HashMap rather than Map, so getImages exposes the concrete type and the live
         * map.
         */
        private HashMap<String, ImageInfo> images;
        private List<String> imageUrls;
        /**
         * Separate from the outer Article's summary; setSummary here does not touch that field.
         */
        private String summary;
        private VideoHint videoHint;

        public List<ImageInfo> getImageInfos() {
            return imageInfos;
        }

        public HashMap<String, ImageInfo> getImages() {
            return images;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public VideoHint getVideoHint() {
            return videoHint;
        }

        public boolean containsVideo() {
            // Needs a hint whose src is non-null and non-empty. For example, a src of a single
            // space gives true, because the string is not trimmed.
            return videoHint != null && videoHint.getSrc() != null && videoHint.getSrc().length() > 0;
        }
    }

    /**
     * Static nested holder of one source string, read here by Content.containsVideo.
     */
    public static class VideoHint implements Serializable {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
