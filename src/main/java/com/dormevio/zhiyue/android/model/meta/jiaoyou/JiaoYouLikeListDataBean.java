/*
 * Holds an item list with an int next, unlike the String next in JiaoYouDataBean. next defaults to
 * 0 when not filled.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;
import java.util.List;

public class JiaoYouLikeListDataBean implements Serializable {
    private List<JiaoyouItemsBean> items;
    private int next;

    public List<JiaoyouItemsBean> getItems() {
        return items;
    }

    public int getNext() {
        return next;
    }
}
