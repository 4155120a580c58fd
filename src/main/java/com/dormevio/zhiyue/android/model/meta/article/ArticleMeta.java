/*
 * Base type of Article that carries a category number and a sell item, both read-only here and
 * inherited by subclasses.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.SellItem;

import java.io.Serializable;

public class ArticleMeta implements Serializable {
    private int cat;
    private SellItem sellItem;

    public int getCat() {
        return cat;
    }

    public SellItem getSellItem() {
        return sellItem;
    }
}
