package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;
import java.util.List;

/**
 * A category tree node: each item has a name, a categoryId, an int type and a children list of the
 * same class, so nesting can go to any depth. Name and id have setters; type and children are
 * read-only.
 */
public class CategoryItemBean implements Serializable {
    private String name;
    private String categoryId;
    private List<CategoryItemBean> children;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the stored list itself, or null if none was set; reaching deeper levels means
     * recursing through each child.
     */
    public List<CategoryItemBean> getChildren() {
        return children;
    }

    public int getType() {
        return type;
    }
}
