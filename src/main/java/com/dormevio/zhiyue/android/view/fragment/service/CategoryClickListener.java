/*
 * Opens the category picker when the view is clicked. It starts ServiceSelectCategoryActivity for
 * a result from the edit fragment, with request code 6 in third-category mode, between the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceSelectCategoryActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CategoryClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    CategoryClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ServiceSelectCategoryActivity.startForResult(this.fragment, 6, ServiceCategoryFragment.MODE_THIRD);
        NBSActionInstrumentation.onClickEventExit();
    }
}
