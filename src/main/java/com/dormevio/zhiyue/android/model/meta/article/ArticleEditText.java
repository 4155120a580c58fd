/*
 * Holds a text, a title, a link and an ordered list of image ids as read-only values; getImageIds
 * returns the stored list itself.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;
import java.util.List;

public class ArticleEditText implements Serializable {
    private String text;
    private List<String> imageIds;
    private String title;
    private String link;

    public String getText() {
        return text;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
