package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import java.io.Serializable;

/**
 * A tag of a mutual help article; isTag is 1 when it is shown as a tag.
 */
public class MutualTagsBean implements Serializable {

    String name;
    int isTag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsTag() {
        return isTag;
    }

    public void setIsTag(int isTag) {
        this.isTag = isTag;
    }
}
