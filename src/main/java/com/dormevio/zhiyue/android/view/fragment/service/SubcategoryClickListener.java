/*
 * Tap handler for a service subcategory item. The fragment's categoryType decides what the tap
 * does: open product editing, return the choice to the calling screen, or list nearby providers.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMeta;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceAroundActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
class SubcategoryClickListener implements View.OnClickListener {
    final ServiceCategoryFragment.CategoryGroup.CategoryItemCallback itemHolder;

    SubcategoryClickListener(ServiceCategoryFragment.CategoryGroup.CategoryItemCallback callback) {
        itemHolder = callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The row's category must have been stored with setTag under this same key,
        // R.drawable.add_photo, when the row was bound.
        ServiceCategoryMeta meta = (ServiceCategoryMeta) v.getTag(R.drawable.add_photo);
        // A category without an id does nothing on tap.
        if (meta.getCategory_id() != null) {
            String name = meta.getName();
            if (itemHolder.group.fragment.categoryType == ServiceCategoryFragment.MODE_SECOND) {
                ServiceProductEditActivity.start(itemHolder.group.fragment.getActivity(), meta.getCategory_id(), name);
            } else if (itemHolder.group.fragment.categoryType == ServiceCategoryFragment.MODE_THIRD) {
                // In MODE_THIRD the screen acts as a picker: it returns the id and name with
                // RESULT_OK and closes.
                Intent intent = new Intent();
                intent.putExtra(ServiceCategoryFragment.KEY_SELECTED_CATEGORY_ID, meta.getCategory_id());
                intent.putExtra(ServiceCategoryFragment.KEY_SELECTED_CATEGORY_NAME, name);
                itemHolder.group.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                itemHolder.group.fragment.getActivity().finish();
            } else {
                // Any other mode opens the provider list filtered to just this one category id.
                ArrayList<String> cids = new ArrayList<String>();
                cids.add(meta.getCategory_id());
                ServiceAroundActivity.start(itemHolder.group.fragment.getActivity(), cids, "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
