/*
 * Extends Draft with everything the post screen collects. The constructors set clipId, entry,
 * pageSource and images. Contact, link, title, anonymity, URL, at-user ids, issue and the tag and
 * subject ids arrive through setters. fromArticleDetailEdit, itemId and atUsers have getters but
 * no setter here.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.user.Contact;

import java.util.List;

/**
 * A post (tougao) to a clip: text, images, contact, link and the options of the post screen.
 */
public class TougaoDraft extends Draft {
    private Contact contact;
    private List<ImageDraftImpl> images;
    private ItemLink itemLink;
    private String title;
    /**
     * Anonymity is kept as a String, not a boolean, so callers compare its text.
     */
    private String isAnonymity;
    private String entry;
    private boolean fromArticleDetailEdit;
    private String url;
    private int urlType;
    private String itemId;
    private List<AtUser> atUsers;
    /**
     * setAtUserIds changes only this string and leaves the atUsers list untouched.
     */
    private String atUserIds;
    private String issueId;
    /**
     * Written only through setSavedDB; there is no getter in this class.
     */
    private boolean savedDB;
    private String identify;
    private String showType;
    private String subjectId;
    private String tagId;
    private String voteUrl;
    private String clipId;
    /**
     * Null when the draft is built through the six-argument constructor.
     */
    private String pageSource;

    public TougaoDraft() {
    }

    public TougaoDraft(long post_time, String postText, int state, String clipId, String entry,
                       List<ImageDraftImpl> images) {
        // Delegates with pageSource set to null.
        this(post_time, postText, state, clipId, entry, null, images);
    }

    public TougaoDraft(long post_time, String postText, int state, String clipId, String entry,
                       String pageSource, List<ImageDraftImpl> images) {
        super(post_time, postText, state);
        this.clipId = clipId;
        this.entry = entry;
        this.pageSource = pageSource;
        this.images = images;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public List<ImageDraftImpl> getImages() {
        return images;
    }

    public void setImages(List<ImageDraftImpl> images) {
        this.images = images;
    }

    public ItemLink getItemLink() {
        return itemLink;
    }

    public void setItemLink(ItemLink itemLink) {
        this.itemLink = itemLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public boolean isFromArticleDetailEdit() {
        return fromArticleDetailEdit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getItemId() {
        return itemId;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setSavedDB(boolean savedDB) {
        this.savedDB = savedDB;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Writes clipId, so setTarget and getClipId share one field, along with the constructors.
     */
    public void setTarget(String target) {
        this.clipId = target;
    }

    public void setVoteUrl(String voteUrl) {
        this.voteUrl = voteUrl;
    }

    public String getClipId() {
        return clipId;
    }

    public int getUrlType() {
        return urlType;
    }
}
