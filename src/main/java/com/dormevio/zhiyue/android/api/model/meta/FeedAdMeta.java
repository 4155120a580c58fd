/*
 * Feed advert data: picture references, a brand, a logo, a title, a cpc tag and a full ArticleBvo.
 * ArticleBvo has its own cpcTag, so a tag can appear both here and in the article, and the class
 * does not link the two.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class FeedAdMeta implements Serializable {
    private String advertPic;
    private ArticleBvo article;
    private String brand;
    private String cpcTag;
    private String logo;
    private String pic;
    private String title;

    public String getAdvertPic() {
        return advertPic;
    }

    public ArticleBvo getArticle() {
        return article;
    }

    public String getBrand() {
        return brand;
    }

    public String getCpcTag() {
        return cpcTag;
    }

    public String getLogo() {
        return logo;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
