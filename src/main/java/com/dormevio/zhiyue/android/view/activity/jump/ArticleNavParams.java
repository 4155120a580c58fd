/*
 * Carries a target user id and the ids of where the user was opened from. The ids default to "0"
 * and type and feedId to "", so their getters return those values instead of null; only userId has
 * no default and stays null with the no-argument constructor.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

/**
 * 从文章、栏目进入用户主页时带的来源信息，主页据此加载用户的扩展信息
 */
public class ArticleNavParams {

    // 要打开的用户
    String userId;
    String type = "";
    String clipId = "0";
    String itemId = "0";
    String articleId = "0";
    String feedId = "";

    public ArticleNavParams() {
    }

    public ArticleNavParams(String userId) {
        this.userId = userId;
    }

    /**
     * Sets clipId as well; itemId and articleId keep "0" until their setters run. type and feedId
     * have no setters in this class.
     */
    public ArticleNavParams(String userId, String clipId) {
        this.userId = userId;
        this.clipId = clipId;
    }

    public String getType() {
        return type;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getFeedId() {
        return feedId;
    }
}
