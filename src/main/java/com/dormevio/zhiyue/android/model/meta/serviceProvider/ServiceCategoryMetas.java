/*
 * Wraps a list of ServiceCategoryMeta roots; getData returns the stored list itself, or null if it
 * was never filled.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;
import java.util.List;

public class ServiceCategoryMetas implements Serializable {
    private List<ServiceCategoryMeta> data;

    public List<ServiceCategoryMeta> getData() {
        return data;
    }
}
