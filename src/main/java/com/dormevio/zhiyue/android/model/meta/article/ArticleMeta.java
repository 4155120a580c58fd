package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class ArticleMeta implements Serializable {
    private String cat;
    private String sellItem;

    public String getCat() {
        return cat;
    }

    public String getSellItem() {
        return sellItem;
    }
}
