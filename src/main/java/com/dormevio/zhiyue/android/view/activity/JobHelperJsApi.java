/*
 * Opens the job helper for a web page. An anonymous user is sent to ModifyJobSummary. A logged-in
 * user with network gets a resume request whose answer JobResumeCallback turns into the next
 * screen; otherwise a network error toast is shown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.job.ModifyJobSummary;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionPage;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionTarget;

public class JobHelperJsApi extends JsApi {
    static int apiLevel;
    Activity activity;
    private ZhiyueModel zhiyueModel;

    public JobHelperJsApi(Activity activity) {
        super("jobHelper", apiLevel);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    public void doJsApi() {
        if (this.zhiyueModel.getUser().isAnonymous()) {
            ModifyJobSummary.start(this.activity, ActionTarget.JSAPI);
            // The view is logged with "2", "0" here; JobResumeCallback logs other combinations for
            // its outcomes.
            new EventReporter().logView(ActionPage.JOB, ActionTarget.JSAPI, "", ActionTarget.JSAPI, "2", "0", "");
        } else if (ZhiyueApplication.getInstance().getSystemManagers().isNetworkAvailable()) {
            requestResume();
        } else {
            ToastUtils.showToast(this.activity, R.string.error_network_disable);
        }
    }

    private void requestResume() {
        this.zhiyueModel.jobResume(this, new JobResumeCallback(this));
    }

    @Override
    public boolean needLoginIn() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
