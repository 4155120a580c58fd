/*
 * Wraps the ranking data object in a single field, which stays null until it is set.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import java.io.Serializable;

/**
 * The ranking reply of mutual help.
 */
public class MutualRankBean implements Serializable {

    MutualRankBeanData data;

    public MutualRankBeanData getData() {
        return data;
    }

    public void setData(MutualRankBeanData data) {
        this.data = data;
    }
}
