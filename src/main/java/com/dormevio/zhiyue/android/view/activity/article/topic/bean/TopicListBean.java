/*
 * Serializable data holder for one topic, with a get/set pair for every field. In the shown code
 * the row binder reads imageId, title, content, actionCount and dynamicCount, and the click
 * listener reads subjectId and clipId. As no serialVersionUID is declared, Java derives it from
 * the class shape, so adding or removing members makes instances serialized earlier unreadable.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;

import java.io.Serializable;
import java.util.List;

public class TopicListBean implements Serializable {

    /**
     * Shown in each row with the suffix 条动态.
     */
    int dynamicCount;
    /**
     * Shown in each row with the suffix 人参与.
     */
    int actionCount;
    /**
     * title is shown wrapped in '#'; imageId is loaded into the row's round portrait view.
     */
    String title;    String imageId;
    /**
     * Passed with clipId to TopicListActivity.launch when the row is tapped.
     */
    String subjectId;
    /**
     * Shown as the row's description text.
     */
    String content;
    int followed;
    int  followCount;

    String clipId;
    int mustHaveImage;

    String adImageId;

    int postion;

    String sort;

    int canContribute;
    String typeIconId;
    /**
     * Referenced objects are serialized with the bean, so when non-null CommentPlaceholder,
     * ArticleBvo and the list implementation must be Serializable, or serialization throws
     * NotSerializableException.
     */
    CommentPlaceholder postNoticeholder;
    String bgImageId;
    List<String> actionUserImages;
    String headImag;

    ArticleBvo articleBvo;

    public ArticleBvo getArticleBvo() {
        return articleBvo;
    }

    public void setArticleBvo(ArticleBvo articleBvo) {
        this.articleBvo = articleBvo;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public int getMustHaveImage() {
        return mustHaveImage;
    }

    public void setMustHaveImage(int mustHaveImage) {
        this.mustHaveImage = mustHaveImage;
    }

    public String getAdImageId() {
        return adImageId;
    }

    public void setAdImageId(String adImageId) {
        this.adImageId = adImageId;
    }

    public int getPostion() {
        return postion;
    }

    public void  setPostion(int postion) {
        this.postion = postion;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getCanContribute() {
        return canContribute;
    }

    public void setCanContribute(int canContribute) {
        this.canContribute = canContribute;
    }

    public String getTypeIconId() {
        return typeIconId;
    }

    public void setTypeIconId(String typeIconId) {
        this.typeIconId = typeIconId;
    }

    public CommentPlaceholder getPostNoticeholder() {
        return postNoticeholder;
    }

    public void setPostNoticeholder(CommentPlaceholder postNoticeholder) {
        this.postNoticeholder = postNoticeholder;
    }

    public String getBgImageId() {
        return bgImageId;
    }

    public void setBgImageId(String bgImageId) {
        this.bgImageId = bgImageId;
    }

    public List<String> getActionUserImages() {
        return actionUserImages;
    }

    public void setActionUserImages(List<String> actionUserImages) {
        this.actionUserImages = actionUserImages;
    }

    public String getHeadImag() {
        return headImag;
    }

    public void setHeadImag(String headImag) {
        this.headImag = headImag;
    }
}
