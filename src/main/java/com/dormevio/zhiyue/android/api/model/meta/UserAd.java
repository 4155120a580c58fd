/*
 * Holds one ad entry: an int urlType, url, content, image, phone, title and an int userAdOut30,
 * all read-only. A nested enum lists three URL kinds.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class UserAd implements Serializable {
    private int urlType;
    private String url;
    private String content;
    private String image;
    private String phone;
    private String title;
    private int userAdOut30;

    public int getUrlType() {
        return urlType;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public int getUserAdOut30() {
        return userAdOut30;
    }

    /**
     * Ordinals run NOURL 0, URL 1, ARTICLEID 2; urlType is a plain int and this class never ties
     * it to the enum.
     */
    public enum URLType {
        NOURL, URL, ARTICLEID
    }
}
