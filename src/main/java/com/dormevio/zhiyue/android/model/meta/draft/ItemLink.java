/*
 * Describes a link attached to a draft: its url, image, title, description and an int link type.
 * It has no setters or constructor arguments, so its values arrive through deserialization or
 * reflection.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

public class ItemLink implements Serializable {
    private String linkUrl;
    private String linkImg;
    private String linkTitle;
    private int linkType;
    private String linkDesc;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkDesc() {
        return linkDesc;
    }
}
