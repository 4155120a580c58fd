/*
 * Describes one service category with a name, an id, an image, an int font color and a nested list
 * of child categories.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;
import java.util.List;

public class ServiceCategoryMeta implements Serializable {
    private String name;
    private String category_id;
    private String image;
    /**
     * The list holds objects of this same type, so categories form a tree; code that walks it must
     * handle a null child list at any level.
     */
    private List<ServiceCategoryMeta> categories;
    private int font_color;

    public String getName() {
        return name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getImage() {
        return image;
    }

    public List<ServiceCategoryMeta> getCategories() {
        return categories;
    }

    public int getFont_color() {
        return font_color;
    }
}
