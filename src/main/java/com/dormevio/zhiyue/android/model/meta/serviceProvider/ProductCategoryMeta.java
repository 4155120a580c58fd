/*
 * Names one product category with its id and parent name; only category_id has a setter, so a
 * caller can change the id while name and parent_name keep their loaded values.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProductCategoryMeta implements Serializable {
    private String category_id;
    private String name;
    private String parent_name;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public String getParent_name() {
        return parent_name;
    }
}
