/*
 * Read-only serializable category made of a name and a string categoryId, both null when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class CategorieBvo implements Serializable {
    private String name;
    private String categoryId;

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
