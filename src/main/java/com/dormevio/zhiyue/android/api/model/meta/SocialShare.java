/*
 * Holds five read-only strings: url, desc, image, title and a separate weiboDesc. The last one
 * lets a description differ from desc. Any field left unset stays null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class SocialShare implements Serializable {
    private String url;
    private String desc;
    private String image;
    private String title;
    private String weiboDesc;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getWeiboDesc() {
        return weiboDesc;
    }
}
