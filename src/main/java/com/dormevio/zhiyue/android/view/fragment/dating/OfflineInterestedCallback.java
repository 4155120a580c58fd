/*
 * Handles the offline-interest result. If the host activity is still alive and the server returned
 * code 0 with non-empty text, it shows that text in the reminder bar and queues a hide 5 seconds
 * later. It then queues message 2 five minutes ahead unless one is already pending, so repeated
 * resumes and refreshes keep at most one queued.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OfflineInterestedCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {

    final MessageTabFragment fragment;

    OfflineInterestedCallback(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<String> result, int status) {

        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() ||
                fragment.getActivity().isDestroyed()) {
            //说明activity被销毁，异步回调不返回
            return;
        }

        if (e == null && result != null && result.getCode() == 0 && StringUtils.hasContent(result.getData())) {
            // A reminder already showing is not replaced, and no second hide is queued for it.
            if (fragment.reminderLayout.getVisibility() != View.VISIBLE) {
                fragment.reminderLayout.setVisibility(View.VISIBLE);
                fragment.reminderText.setText(result.getData());
                fragment.handler.sendEmptyMessageDelayed(1, 5000);
            }

        }

        // 5 * 60 * 1000 = 300000 ms; onPause removes this message, which lets the next resume
        // queue it again.
        if (!fragment.handler.hasMessages(2)) {
            fragment.handler.sendEmptyMessageDelayed(2, 5 * 60 * 1000);
        }
    }
}
