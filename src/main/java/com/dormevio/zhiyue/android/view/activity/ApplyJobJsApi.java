/*
 * Handles the "applyJob" call from a web page. doJsApi reads the job id, the poster's user id and
 * the user name from the call's parameters by position, then branches on login and resume state.
 * An anonymous user is sent to login. A user whose resume flag is 1 gets a click event logged, an
 * asynchronous JobApplyQuery fired with ApplyJobCallback, and a private chat opened with the
 * poster. Anyone else sees the no-resume dialog for that job, and any exception in this path is
 * logged at debug level and swallowed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

public class ApplyJobJsApi extends JsApi {
    protected ZhiyueModel zhiyueModel;
    Activity activity;
    WebView webView;
    static int minVersion = 3;

    public ApplyJobJsApi(Activity activity, WebView webView) {
        super("applyJob", minVersion);
        this.activity = activity;
        this.webView = webView;
        // The model is captured once at construction, so doJsApi reads the user state as it is at
        // call time through this same model object.
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getJobId() {
        return getApiParam(0);
    }

    public String getUserId() {
        return getApiParam(1);
    }

    public String getUserName() {
        return getApiParam(2);
    }

    @Override
    public void doJsApi() {
        try {
            // The login check comes first, so an anonymous user never reaches the apply or chat
            // steps.
            if (zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.start(activity);
                return;
            }
            // A logged-in user with no user object, or with a resume flag other than 1, falls to
            // the dialog branch.
            if (zhiyueModel.getUser() != null && zhiyueModel.getUser().getResume() == 1) {
                trackApplyEvent();
                applyForJob(getJobId());
                ChattingLauncher.startPrivateChatting(activity, getUserName(), getUserId());
            } else {
                AlertDialogBuilder.showNoResumeDialog(activity, getJobId(), 1);
            }
        } catch (Exception e) {
            Logger.debugWithThrowable("ApplyJobJsApi", "doJsApi error ", e);
        }
    }

    private void trackApplyEvent() {
        EventReporter eventReporter = new EventReporter();
        eventReporter.logClickEvent(EventReporter.EventSource.NEW_JOB, "jsapi", EventReporter.ActionPage.JOB_DETAIL,
                EventReporter.ActionTarget.MSG, getJobId(), EventReporter.ActionSource.APPLY, EventReporter.ActionExtra.BT, getJobId());
    }

    private void applyForJob(String jobId) {
        Logger.debug("ApplyJobJsApi", " JobApply  jobId : " + jobId);
        new JobApplyQuery(this, jobId).setCallback(new ApplyJobCallback(this)).execute();
    }
}
