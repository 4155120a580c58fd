/*
 * Handles taps on the left-hand category list. A tap on the row that is already highlighted does
 * nothing. Any other tap records the click time, moves the highlight to the tapped row and scrolls
 * the right-hand list to the same position, which lines up because both lists hold the same
 * categories.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ServiceCategoryFragment fragment;

    CategoryItemClickListener(ServiceCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (view == fragment.selectedView) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // This must be set before subList.setSelection so that CategoryScrollListener skips the
        // scroll events this jump causes for the next 300 ms.
        fragment.lastClickTime = System.currentTimeMillis();
        fragment.primaryAdapter.selectItem(view, position);
        fragment.subList.setSelection(position);
        NBSActionInstrumentation.onItemClickExit();
    }
}
