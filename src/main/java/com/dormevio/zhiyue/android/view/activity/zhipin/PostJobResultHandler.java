/*
 * Handles the outcome of a job-posting request for PostaJobActivity. It re-enables the post
 * button, then, for a response object, either opens the returned jsapi link or shows a toast built
 * from the result code. A result code of 0 also sets RESULT_OK and finishes the activity. A failed
 * request shows a failure toast with the exception message, and any exception raised while
 * handling is logged rather than propagated.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PostJobResultHandler implements AsyncQueryTask.LoadCallback {
    final PostaJobActivity activity;

    PostJobResultHandler(PostaJobActivity a) {
        activity = a;
    }

    @Override
    public void handle(final Exception e, Object tag, int resultTag) {
        try {
            // Re-enabled first so the user can post again whatever the outcome, including when
            // handling below throws.
            activity.postButton.setEnabled(true);
            if (e == null && tag != null) {
                CommonResponseWrapper<String> result = (CommonResponseWrapper<String>) tag;
                if (result != null) {
                    Logger.info("PostaJobActivity", "doPost result jsapi : " + result.getJsapi());
                    if (StringUtils.hasContent(result.getJsapi())) {
                        Logger.info("PostaJobActivity", "doPost result jsapi : " + result.getJsapi());
                        // With result 0 the link opens from the activity on top of ActivityStack,
                        // because this activity finishes right after; for other codes it opens
                        // from the posting activity, which stays open.
                        if (result.getResult() == 0) {
                            LinkRouter.open(ActivityStack.getInstance().getCurrentActivity(), new LinkBvo("url", result.getJsapi()));
                        } else {
                            LinkRouter.open(activity.getActivity(), new LinkBvo("url", result.getJsapi()));
                        }

                    } else {
                        if (result.getResult() == 0) {
                            ToastUtils.showToast(activity.getActivity(), "发布成功");
                        } else {
                            // The server message is appended only when it has content; otherwise
                            // the toast shows the failure text alone.
                            ToastUtils.showToast(activity.getActivity(), "发布失败 " + (StringUtils.hasContent(result.getMessage()) ? result.getMessage() : ""));
                        }
                    }
                    // Only a result of 0 closes the form; any other code leaves it open with its
                    // entered data so the user can edit and post again.
                    if (result.getResult() == 0) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            } else {
                // Also reached when e is null but tag is null; a null exception message is
                // rendered as "null" by string concatenation.
                ToastUtils.showToast(activity.getActivity(), "发布失败 " + (e != null ? e.getMessage() : ""));
            }
        } catch (Exception e2) {
            Logger.errorWithThrowable("PostaJobActivity", "doPost  handle  error ", e2);
        }
    }

    @Override
    public void onBegin() {
    }
}
