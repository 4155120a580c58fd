package com.dormevio.zhiyue.android.model;

/**
 * Where the user opened the current content from (page and item), for the statistics.
 */
public class DataStatistic {

    String currentSq;
    String currentSqId;
    String currentCl;
    String currentClId;
    String currentArticle;

    public void setCurrentSq(String sq, String itemId) {
        this.currentSq = sq;
        this.currentSqId = itemId;
    }

    public void setCurrentCl(String cl, String itemId) {
        this.currentCl = cl;
        this.currentClId = itemId;
    }

    public void setCurrentArticle(String article) {
        this.currentArticle = article;
    }
}
