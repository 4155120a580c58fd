/*
 * Wraps an int response code and a list of top-level CategoryItemBean nodes; data stays null when
 * absent, so callers must check it.
 */
package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    private List<CategoryItemBean> data;
    private int code;

    public List<CategoryItemBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
