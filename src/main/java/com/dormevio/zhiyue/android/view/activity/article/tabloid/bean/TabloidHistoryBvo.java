package com.dormevio.zhiyue.android.view.activity.article.tabloid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of past issues; next is the cursor of the following page.
 */
public class TabloidHistoryBvo implements Serializable {

    String next;
    List<TabloidHistoryBean> items;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<TabloidHistoryBean> getItems() {
        return items;
    }

    public void setItems(List<TabloidHistoryBean> items) {
        this.items = items;
    }
}
