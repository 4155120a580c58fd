package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class ArticleEditText implements Serializable {
    private String text;
    private String imageIds;
    private String title;
    private String link;

    public String getText() {
        return text;
    }

    public String getImageIds() {
        return imageIds;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
