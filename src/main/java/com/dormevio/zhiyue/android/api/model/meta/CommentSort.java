/*
 * One sort option for comments. isDefault is an int flag rather than a boolean, and sort is a
 * string.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class CommentSort implements Serializable {
    private int isDefault;
    private String sort;

    public int getIsDefault() {
        return isDefault;
    }

    public String getSort() {
        return sort;
    }
}
