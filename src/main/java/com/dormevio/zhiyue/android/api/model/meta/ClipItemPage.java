/*
 * One page of clip articles, with a next cursor for the following page. ClipType lists four named
 * clip kinds, but no field in this class holds one.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.io.Serializable;
import java.util.ArrayList;

public class ClipItemPage implements Serializable {
    private ArrayList<Article> articles;
    private String next;

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public String getNext() {
        return next;
    }

    public enum ClipType {
        NORMAL, GRID, SPTOPIC, CORPORATE
    }
}
