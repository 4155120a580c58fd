/*
 * Read-only tree node of service types: each node holds a name, a long tag id and a list of child
 * nodes of the same type, so walking it is recursive. children is null when unset, so a recursive
 * walk must check it before descending.
 */
package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;
import java.util.List;

public class ServiceTypeMeta implements Serializable {
    private List<ServiceTypeMeta> children;
    private String name;
    private long tagId;

    public List<ServiceTypeMeta> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public long getTagId() {
        return tagId;
    }
}
