/*
 * A Serializable page of a mixed feed: three MixFeedItemBvo lists (articles, headlines, subject)
 * plus a corporates list of the same type, with clip, tag-filter and URL objects and a few scalar
 * values. ProfileShopTabResult reuses it once per tab. The getters hand back the stored list
 * objects themselves, not copies, so changing a returned list changes this object. Lists and
 * objects stay null when absent, and itemCount and jobUnread default to 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;

import java.io.Serializable;
import java.util.List;

public class MixFeedBvo implements Serializable {

    private String inform;
    private List<MixFeedItemBvo> articles;
    private List<MixFeedItemBvo> headlines;
    private List<MixFeedItemBvo> subject;
    private ClipInfo clip;
    private ClipTagFilterMeta tagInfos;
    private ArticleUrl url;
    /**
     * itemCount is a long, so counts beyond the int range fit. It is not derived from the sizes of
     * the lists held here.
     */
    private long itemCount;
    /**
     * next is kept as an opaque String, and nothing in this class reads or interprets it.
     */
    private String next;
    private int jobUnread;
    private String searchTip;
    /**
     * corporates is declared with the fully qualified name, but it is the same MixFeedItemBvo type
     * used by the other lists.
     */
    private List<com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo> corporates;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getInform() {
        return inform;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public List<MixFeedItemBvo> getArticles() {
        return articles;
    }

    public void setArticles(List<MixFeedItemBvo> articles) {
        this.articles = articles;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public void setClip(ClipInfo clip) {
        this.clip = clip;
    }

    public List<MixFeedItemBvo> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<MixFeedItemBvo> headlines) {
        this.headlines = headlines;
    }

    public ClipTagFilterMeta getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(ClipTagFilterMeta tagInfos) {
        this.tagInfos = tagInfos;
    }

    public ArticleUrl getUrl() {
        return url;
    }

    public void setUrl(ArticleUrl url) {
        this.url = url;
    }

    public List<MixFeedItemBvo> getSubject() {
        return subject;
    }

    public void setSubject(List<MixFeedItemBvo> subject) {
        this.subject = subject;
    }

    public long getItemCount() {
        return itemCount;
    }

    public void setItemCount(long itemCount) {
        this.itemCount = itemCount;
    }

    public int getJobUnread() {
        return jobUnread;
    }

    public void setJobUnread(int jobUnread) {
        this.jobUnread = jobUnread;
    }

    public List<com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo> getCorporates() {
        return corporates;
    }

    public void setCorporates(List<com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo> corporates) {
        this.corporates = corporates;
    }

    public String getSearchTip() {
        return searchTip;
    }

    public void setSearchTip(String searchTip) {
        this.searchTip = searchTip;
    }
}
