/*
 * Ends a report: a result of 0 shows the success toast and any other value the failure toast, and
 * the inform activity is finished in both cases.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ReportTask;

 class InformReportCallback implements ReportTask.ReportListener {
    final InformOnClickListener clickListener;

    InformReportCallback(InformOnClickListener informOnClickListener) {
        this.clickListener = informOnClickListener;
    }

    @Override
    public void onResult(Integer num) {
        ToastUtils.showToast(this.clickListener.informActivity.app, num.intValue() == 0 ? "举报成功" : "举报失败");
        this.clickListener.informActivity.finish();
    }
}
