/*
 * Read-only pair of a tagId and a name string, each null unless written by deserialization.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;

public class JiaoYouTagsBean implements Serializable {
    private String tagId;
    private String name;

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }
}
