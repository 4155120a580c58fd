/*
 * Handles the search clear control on the app list screen. It resets the search box, hides the
 * search back button, puts the full app list back into the adapter and hides the keyboard.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearClickListener implements View.OnClickListener {

    final SelectAppListActivity activity;

    ClearClickListener(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        //重置输入框。刷新以前的列表
        activity.searchEditText.setText("");
        // The back button becomes visible again only through FocusChangeListener when the box
        // regains focus.
        activity.searchBackButton.setVisibility(View.GONE);

        activity.searchEditText.clearFocus();
        // Passing null as the location item removes the pinned first row, so only allAppList is
        // shown.
        activity.selectAppAdapter.setItems(activity.allAppList, null);

        //隐藏软键盘
        ViewUtils.hideOrShowKeyboard(activity.searchEditText, activity.getActivity(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
