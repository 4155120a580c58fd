/*
 * A mutable bean holding the notice fields plus a nested LinkBean with a type and an id. There is
 * no validation, so any field may be null. Both classes are Serializable, which lets a whole
 * notice travel in a Bundle.
 */
package com.dormevio.zhiyue.android.utils.im;

import java.io.Serializable;

/**
 * An in-app notice: title, picture and text shown in the snack pop-up, and the link it opens.
 */
public class NotifyDataMeta implements Serializable {
    private String title;
    private String imageId;
    private String text;
    /**
     * Null when the notice has no link; callers must check for null before reading the type or id.
     */
    private LinkBean link;
    /**
     * Kept as a raw string; this class does not interpret it.
     */
    private String showType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Must be Serializable as well, because Java serialization of NotifyDataMeta also writes this
     * non-transient field and would otherwise throw NotSerializableException.
     */
    public static class LinkBean implements Serializable {
        private String type;
        private String id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
