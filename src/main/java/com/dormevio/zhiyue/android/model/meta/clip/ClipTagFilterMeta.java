/*
 * A tree node for tag filtering. Each node holds a name, tag id and icon, and children is a list
 * of the same type, so filters can nest to any depth; a branch ends where children is null or
 * empty.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.io.Serializable;
import java.util.List;

public class ClipTagFilterMeta implements Serializable {
    private String name;
    private String tagId;
    private List<ClipTagFilterMeta> children;
    private String icon;

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }

    public List<ClipTagFilterMeta> getChildren() {
        return children;
    }

    public String getIcon() {
        return icon;
    }
}
