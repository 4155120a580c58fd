/*
 * A Serializable wrapper around a list of PostArticleConfigMeta entries. The getter returns that
 * list itself, which is null until set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class PostArticleConfigResult implements Serializable{

    List<PostArticleConfigMeta> postItem;


    public List<PostArticleConfigMeta> getPostItem() {
        return postItem;
    }

    public void setPostItem(List<PostArticleConfigMeta> postItem) {
        this.postItem = postItem;
    }
}
