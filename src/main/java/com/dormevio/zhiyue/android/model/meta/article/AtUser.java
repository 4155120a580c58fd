/*
 * Pairs a mutable name with an id; equals is not overridden, so instances compare by identity, for
 * example in list lookups.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class AtUser implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
