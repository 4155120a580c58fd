/*
 * Carries the settings of one feed between screens: which clip or feed type to load, the card
 * style, filter tag, sort and user, and flags for the page around the feed. MainFrameController
 * reads title and showBack for its header and hands clipId, feedType, showType, sourceParam, tag
 * and userId to every CardDataLoader call. Every field is plain state with a matching getter and
 * setter; the only derived value is isSortShown.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Map;

/**
 * 一个卡片列表（栏目信息流）的参数。首页以 JSON 形式放在 Intent 的 MAIN_META 中传递。
 */
public class CardHolder {

    /**
     * The clip whose articles are loaded. MainCardActions.buildViewTask uses it as the view source
     * and falls back to the feed type's name when it is null. A failed load gets an empty CardLink
     * built from this id.
     */
    public String clipId;
    public String title;
    /**
     * The kind of feed, one of MainFeed.FeedType; it is passed to every CardDataLoader call
     * alongside clipId.
     */
    public MainFeed.FeedType feedType;
    // 卡片样式（CardLink.getType）
    public int showType;
    /**
     * Forwarded unchanged to the loader on reload, refresh and next page; nothing in the holder
     * itself reads it.
     */
    public String sourceParam;
    boolean showSearch;
    /**
     * Only a request for the back button: MainFrameController also hides the button when the page
     * sits in a tab, so true together with inTab true still shows nothing.
     */
    boolean showBack;
    List<ClipMeta.Tag> tags;
    Map<String, String> params;
    int sub;
    boolean lbs;
    String tag;
    String sort;
    String userId;
    String draft;
    PushVO push;
    String shareUrl;
    boolean menuMode;
    boolean frameFlag;
    boolean column;
    boolean voice;
    boolean type11;
    boolean myLike;
    /**
     * This flag and the next four start true, unlike every other flag here, so a holder from
     * either constructor has them on until a setter turns them off.
     */
    boolean showAd = true;
    boolean showPost = true;
    boolean showVideo = true;
    boolean showClipTag = true;
    boolean showHeaderMenu = true;

    /**
     * Leaves every field at its default, for building a holder through the setters.
     */
    public CardHolder() {
    }

    /**
     * Sets only the eight fields given. sourceParam, tag, sort, userId and the remaining flags
     * keep their defaults and must be set afterwards through setters.
     */
    public CardHolder(String clipId, String title, MainFeed.FeedType feedType, int showType, boolean showSearch,
                      boolean showBack, List<ClipMeta.Tag> tags, Map<String, String> params) {
        this.clipId = clipId;
        this.title = title;
        this.feedType = feedType;
        this.showType = showType;
        this.showSearch = showSearch;
        this.showBack = showBack;
        this.tags = tags;
        this.params = params;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MainFeed.FeedType getFeedType() {
        return feedType;
    }

    public void setFeedType(MainFeed.FeedType feedType) {
        this.feedType = feedType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getSourceParam() {
        return sourceParam;
    }

    public void setSourceParam(String sourceParam) {
        this.sourceParam = sourceParam;
    }

    public boolean isShowSearch() {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public List<ClipMeta.Tag> getTags() {
        return tags;
    }

    public void setTags(List<ClipMeta.Tag> tags) {
        this.tags = tags;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    public boolean isLbs() {
        return lbs;
    }

    public void setLbs(boolean lbs) {
        this.lbs = lbs;
    }

    /** 筛选用的标签 */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /** 栏目有排序方式时显示排序栏 */
    @JsonIgnore
    public boolean isSortShown() {
        // Computed from sort and never stored. @JsonIgnore keeps it out of the JSON form, so a
        // restored holder derives it again from sort.
        return StringUtils.hasContent(sort);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public PushVO getPush() {
        return push;
    }

    public void setPush(PushVO push) {
        this.push = push;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isMenuMode() {
        return menuMode;
    }

    public void setMenuMode(boolean menuMode) {
        this.menuMode = menuMode;
    }

    public boolean isFrameFlag() {
        return frameFlag;
    }

    public void setFrameFlag(boolean frameFlag) {
        this.frameFlag = frameFlag;
    }

    public boolean isColumn() {
        return column;
    }

    public void setColumn(boolean column) {
        this.column = column;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public boolean isType11() {
        return type11;
    }

    public void setType11(boolean type11) {
        this.type11 = type11;
    }

    /** 我赞过的列表 */
    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowPost() {
        return showPost;
    }

    public void setShowPost(boolean showPost) {
        this.showPost = showPost;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public boolean isShowClipTag() {
        return showClipTag;
    }

    public void setShowClipTag(boolean showClipTag) {
        this.showClipTag = showClipTag;
    }

    public boolean isShowHeaderMenu() {
        return showHeaderMenu;
    }

    public void setShowHeaderMenu(boolean showHeaderMenu) {
        this.showHeaderMenu = showHeaderMenu;
    }
}
