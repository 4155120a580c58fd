/*
 * Serializable container for one card list. It holds an id, lists of headlines and card atoms, the
 * strings next and sort, cached MixFeedItemBvo lists for subjects and articles, and tag filter
 * information. Every member is a plain getter or setter. A setter stores the reference it is
 * given, so later changes made through that list show up here. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing fields stops earlier serialized
 * copies from being read back.
 */
package com.dormevio.zhiyue.android.model.meta.card;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;

import java.io.Serializable;
import java.util.List;

public class CardLinkChche implements Serializable {

    private String id;
    /**
     * Java serialization works only if the objects inside each list are serializable too.
     */
    private List<HeadLine> headLines;
    private List<CardMetaAtom> list;
    private String next;
    private String sort;
    // 专题缓存
    private List<MixFeedItemBvo> subject;
    // 文章缓存
    private List<MixFeedItemBvo> cacheArticle;
    //标签过滤信息
    private ClipTagFilterMeta tagInfos;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<HeadLine> getHeadLines() {
        return headLines;
    }

    public void setHeadLines(List<HeadLine> headLines) {
        this.headLines = headLines;
    }

    public List<CardMetaAtom> getList() {
        return list;
    }

    public void setList(List<CardMetaAtom> list) {
        this.list = list;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<MixFeedItemBvo> getSubject() {
        return subject;
    }

    public void setSubject(List<MixFeedItemBvo> subject) {
        this.subject = subject;
    }

    public List<MixFeedItemBvo> getCacheArticle() {
        return cacheArticle;
    }

    public void setCacheArticle(List<MixFeedItemBvo> cacheArticle) {
        this.cacheArticle = cacheArticle;
    }

    public ClipTagFilterMeta getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(ClipTagFilterMeta tagInfos) {
        this.tagInfos = tagInfos;
    }

}
