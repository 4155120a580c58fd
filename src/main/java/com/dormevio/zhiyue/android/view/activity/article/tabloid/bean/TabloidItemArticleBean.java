/*
 * Holds one article of an issue as plain Serializable fields with no logic. It has ids, title,
 * head image, count, vote and hot comments, followed by per-row display fields.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import java.io.Serializable;
import java.util.List;

/**
 * One article of a tabloid issue. The tabloid* fields are set on the client from the issue it belongs to.
 */
public class TabloidItemArticleBean implements Serializable {

    long tabloidItemId;
    long articleId;
    String title;
    String headImage;
    /**
     * count is an int while tabloidJoinCount is a String. They are separate fields, and this class
     * does no conversion between them.
     */
    int count;
    TabloidItemVote vote;
    /**
     * hotComments reads null, not an empty list, when it was never set.
     */
    List<CommentBvo> hotComments;
    /**
     * tabloidBean points back to the issue, whose items list can hold this object. This forms a
     * cycle, which Java serialization handles by writing each object once.
     */
    TabloidBean tabloidBean;
    /**
     * tabloidDate and tabloidYear are plain strings; this class does no date parsing or
     * formatting.
     */
    String tabloidDate;
    String tabloidYear;
    String tabloidTitle;
    String tabloidJoinCount;
    /**
     * showDate reads false until it is set.
     */
    boolean showDate;

    public long getTabloidItemId() {
        return tabloidItemId;
    }

    public void setTabloidItemId(long tabloidItemId) {
        this.tabloidItemId = tabloidItemId;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TabloidItemVote getVote() {
        return vote;
    }

    public void setVote(TabloidItemVote vote) {
        this.vote = vote;
    }

    public List<CommentBvo> getHotComments() {
        return hotComments;
    }

    public void setHotComments(List<CommentBvo> hotComments) {
        this.hotComments = hotComments;
    }

    public TabloidBean getTabloidBean() {
        return tabloidBean;
    }

    public void setTabloidBean(TabloidBean tabloidBean) {
        this.tabloidBean = tabloidBean;
    }

    public String getTabloidDate() {
        return tabloidDate;
    }

    public void setTabloidDate(String tabloidDate) {
        this.tabloidDate = tabloidDate;
    }

    public String getTabloidYear() {
        return tabloidYear;
    }

    public void setTabloidYear(String tabloidYear) {
        this.tabloidYear = tabloidYear;
    }

    public String getTabloidTitle() {
        return tabloidTitle;
    }

    public void setTabloidTitle(String tabloidTitle) {
        this.tabloidTitle = tabloidTitle;
    }

    public String getTabloidJoinCount() {
        return tabloidJoinCount;
    }

    public void setTabloidJoinCount(String tabloidJoinCount) {
        this.tabloidJoinCount = tabloidJoinCount;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
