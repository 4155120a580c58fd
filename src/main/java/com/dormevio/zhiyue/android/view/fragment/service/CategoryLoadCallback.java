/*
 * Receives the result of the asynchronous category load, casts it to ServiceCategoryMetas and
 * hands it to the fragment's showCategories, which ignores a null or empty result.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CategoryLoadCallback implements AsyncQueryTask.LoadCallback {
    final ServiceCategoryFragment fragment;

    CategoryLoadCallback(ServiceCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception e, Object result, int method) {
        handleResult(e, (ServiceCategoryMetas) result, method);
    }

    /**
     * Nothing needs preparing before the load starts.
     */
    @Override
    public void onBegin() {

    }

    public void handleResult(Exception e, ServiceCategoryMetas categories, int method) {
        // The exception is not inspected here. Whether the lists update depends only on whether
        // categories holds a non-empty data list.
        fragment.showCategories(categories);
    }
}
