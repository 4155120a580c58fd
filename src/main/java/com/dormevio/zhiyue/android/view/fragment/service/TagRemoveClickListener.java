/*
 * Click handler on a category tag's remove control: it looks up the tag's category id in the
 * fragment's list, removes that entry from both categoryIds and categoryNames, and drops the tag
 * view from tagLayout.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagRemoveClickListener implements View.OnClickListener {
    final ServiceAroundFragment fragment;

    TagRemoveClickListener(ServiceAroundFragment fragmemt) {
        fragment = fragmemt;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String category_id = (String) view.getTag(R.drawable.add_photo);
        View tagView = (View) view.getTag(R.drawable.add_emoticon);
        int idx = fragment.categoryIds.indexOf(category_id);
        // An id that is not in the list leaves everything unchanged; the exit call comes before
        // the return so that enter and exit stay paired.
        if (idx == -1 || idx >= fragment.categoryIds.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Removing the same index from both lists keeps ids and names aligned.
        fragment.categoryIds.remove(idx);
        fragment.categoryNames.remove(idx);
        fragment.tagLayout.removeView(tagView);
        fragment.listView.setRefreshing(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
