/*
 * Item click handler for the keyword grid. It looks up the keyword at the clicked position and
 * runs a search for it.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchItemClickListener implements AdapterView.OnItemClickListener {

    final SquareSearchActivity activity;

    SquareSearchItemClickListener(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        String keyWord = activity.keywordAdapter.getKeyword(position);

        // Blank entries are ignored, such as the "" padding SquareSearchResultCallback adds to
        // odd-length lists. The exit call is made on this early path too, so enter and exit stay
        // paired.
        if (StringUtils.isBlank(keyWord)) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }

        activity.doSearch(keyWord);
        NBSActionInstrumentation.onItemClickExit();
    }
}
