/*
 * Holds a list of JiaoyouItemsBean with a String next. Both are read-only and null when absent.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;
import java.util.List;

public class JiaoYouDataBean implements Serializable {
    private List<JiaoyouItemsBean> items;
    private String next;

    public List<JiaoyouItemsBean> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }
}
