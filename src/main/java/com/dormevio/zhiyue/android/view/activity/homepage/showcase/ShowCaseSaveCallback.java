/*
 * Handles the showcase save response. Success requires no exception, a non-null result and code 0,
 * and it toasts the server message, clears the activity's showcase list and finishes the activity.
 * Any other outcome toasts the server message, or a fixed fallback text when there is no result.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShowCaseSaveCallback implements AsyncQueryTask.LoadCallback {
    final EditShowCaseInfoActivity activity;
    ShowCaseSaveCallback(EditShowCaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, Object result, int position) {
        // The cast runs before showResult's try block, so a non-ZhipinResult value throws
        // ClassCastException here instead of being logged.
        showResult(e, (ZhipinResult) result, position);
    }

    public void showResult(Exception e, ZhipinResult result, int position) {
        try {
            if (e == null && result != null && result.getCode() == 0) {
                Toast.makeText(activity.getActivity(), "" + result
                        .getMessage(), Toast.LENGTH_SHORT).show();
                activity.showCases.clear();
                activity.finish();
            } else {
                ToastUtils.showToast(activity.getActivity(), result != null ? "" +
                        result.getMessage() : "请求失败了");
            }
        } catch (Exception e1) {
            // Exceptions raised while showing the toast or finishing the activity are logged under
            // the activity's tag instead of propagating to the task.
            Logger.errorWithThrowable(activity.TAG, "loadList handle error : ", e1);
        }
    }
}
