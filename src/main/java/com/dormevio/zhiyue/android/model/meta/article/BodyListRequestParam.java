/*
 * Holds an item id and a sort string, both write-only through setters.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class BodyListRequestParam implements Serializable {
    private String itemId;
    private String sort;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
