/*
 * Describes one provider: name, sex, avatar, description, ids, an int served_me, and lists of
 * products, service categories and ProviderDetailMeta entries.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;
import java.util.List;

public class ProviderMeta implements Serializable {
    private List<ProductMeta> products;
    /**
     * This is a list rather than a single object, so code that reads its first entry must first
     * check for null and for an empty list, or it gets NullPointerException or
     * IndexOutOfBoundsException.
     */
    private List<ProviderDetailMeta> detail;
    private String description;
    private String sex;
    private String app_customer_id;
    private String avatar_image_url;
    private String name;
    private List<ServiceCategoryMeta> categories;
    private String provider_id;
    private int served_me;

    public List<ProductMeta> getProducts() {
        return products;
    }

    public List<ProviderDetailMeta> getDetail() {
        return detail;
    }

    public String getDescription() {
        return description;
    }

    public String getSex() {
        return sex;
    }

    public String getApp_customer_id() {
        return app_customer_id;
    }

    public String getAvatar_image_url() {
        return avatar_image_url;
    }

    public String getName() {
        return name;
    }

    public List<ServiceCategoryMeta> getCategories() {
        return categories;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public int getServed_me() {
        return served_me;
    }
}
