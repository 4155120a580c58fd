/*
 * Handles the result of an account-upgrade query. It casts the result to NormalResultCode and
 * picks one of four outcomes. An exception or a missing result is logged and shown as a failure
 * toast. Code 0 logs a success event, sets result code 10081 and closes the activity. Code 1 opens
 * the corporate edit screen for the current user with request code 10086. Any other code shows the
 * server's message if one is present.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class UplevelCorporateCallback implements AsyncQueryTask.LoadCallback {
    final CorporateOrPersonalActivity activity;

    UplevelCorporateCallback(CorporateOrPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object r, int totalSize) {
        // The cast assumes the query produces a NormalResultCode; any other type would throw a
        // ClassCastException here.
        handleUplevelResult(e, (NormalResultCode) r, totalSize);
    }

    @Override
    public void onBegin() {
    }

    public void handleUplevelResult(Exception e, NormalResultCode result, int totalSize) {
        // When only the result is null, the exception passed to the logger is null.
        if (e != null || result == null) {
            Logger.errorWithThrowable(CorporateOrPersonalActivity.class.getSimpleName(), "uplevelCorporate error ", e);
            ToastUtils.showToast(activity.getActivity(), "升级中失败！");
        } else {
            if (result.getResult() == 0) {
                activity.logUpgradeEvent(EventReporter.ActionSource.SUCCESS);
                // The result code is set before finish so the caller receives it.
                activity.setResult(10081);
                activity.finish();
            } else if (result.getResult() == 1) { // 跳转到编辑页面
                CorporateHomeEditActivity.startForUser(activity.getActivity(),
                        10086,
                        activity.zhiyueModel.getUserId());
            } else if (StringUtils.hasContent(result.getMessage())) {
                // Codes other than 0 and 1 that come with an empty message give the user no
                // feedback.
                ToastUtils.showToast(activity.getActivity(), result.getMessage());
            }
        }
    }
}
