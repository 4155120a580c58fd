/*
 * Load callback for a count-bumping request: onBegin makes the view unclickable, and updateCount
 * re-enables it and adds one to the count shown in countView if the request succeeded and the
 * activity is still alive.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ViewCountUpdateCallback implements AsyncQueryTask.LoadCallback {
    final ServiceAroundFragment fragment;
    final View view;
    final TextView countView;

    ViewCountUpdateCallback(ServiceAroundFragment servicearoundfragment, View v, TextView textview) {
        fragment = servicearoundfragment;
        view = v;
        countView = textview;
    }

    @Override
    public void handle(Exception e, Object data, int requestId) {
        updateCount(e, (String) data, requestId);
    }

    @Override
    public void onBegin() {
        view.setClickable(false);
    }

    public void updateCount(Exception e, String data, int requestId) {
        // If the activity is gone or finishing, the view is left unclickable.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        view.setClickable(true);
        if (e != null)
            return;
        // The text is a number followed by 次: "12次" becomes "13次", and any text without 次 is
        // replaced by "1次".
        String strCount = countView.getText().toString();
        if (strCount.contains("次")) {
            int count = Integer.parseInt(strCount.substring(0, strCount.length() - 1)) + 1;
            countView.setText(count + "次");
        } else {
            countView.setText("1次");
        }
    }
}
