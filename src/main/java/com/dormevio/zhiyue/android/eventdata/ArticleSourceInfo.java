/*
 * Records where an article view came from. Ad, item, article and clip ids plus an entry value are
 * fixed at construction, while a user id and name can be set later.
 */
package com.dormevio.zhiyue.android.eventdata;

public class ArticleSourceInfo {
    String adId;
    public String getAdId(){return adId;}
    String itemId;
    public String getItemId(){return itemId;}
    String articleId;
    public String getArticleId(){return articleId;}
    String clipId;
    public String getClipId(){return clipId;}
    String entry;//由谁进入文章详情
    String userId;
    public String getUserId(){return userId;}
    public void setUserId(String UserId){this.userId = UserId;}
    String userName;
    public void setUserName(String UserName){userName = UserName;}

    /**
     * The constructor leaves userId and userName null until their setters are called.
     */
    public ArticleSourceInfo(String Ad_Id, String Item_Id, String Article_Id, String Clip_Id, String Entry) {
        this.adId = Ad_Id;
        this.itemId = Item_Id;
        this.articleId = Article_Id;
        this.clipId = Clip_Id;
        this.entry = Entry;
    }
}
