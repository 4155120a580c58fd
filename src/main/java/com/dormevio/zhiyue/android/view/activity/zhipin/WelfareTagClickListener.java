/*
 * Toggles one label in its adapter's selected list and restyles the clicked view directly, without
 * asking the adapter to redraw. A selected label is removed; an unselected one is added only while
 * fewer than maxSelectable are chosen, otherwise a toast is shown and nothing changes.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WelfareTagClickListener implements View.OnClickListener {
    final WelfareTagAdapter adapter;
    final String text;

    WelfareTagClickListener(WelfareTagAdapter a, String t) {
        adapter = a;
        text = t;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (adapter.selected.contains(text)) {
            adapter.selected.remove(text);
            // The cast holds because WelfareTagAdapter attaches this listener to the label
            // TextView itself.
            TextView label = (TextView) v;
            label.setTextColor(Color.parseColor("#333333"));
            label.setBackgroundResource(R.drawable.shape_h0_black_2);
        } else {
            // With the cap of 5, a sixth pick is refused: size 5 >= 5 shows the toast, while
            // deselecting one first drops size to 4 and lets the next add through.
            if (adapter.selected.size() >= adapter.maxSelectable) {
                ToastUtils.showToast(adapter.activity, "最多只可选择5个哦");
            } else {
                adapter.selected.add(text);
                TextView label = (TextView) v;
                label.setTextColor(Color.parseColor("#1283FF"));
                label.setBackgroundResource(R.drawable.shape_h0_blue_2);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
