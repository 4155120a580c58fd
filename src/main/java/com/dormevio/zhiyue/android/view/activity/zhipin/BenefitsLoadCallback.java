/*
 * Receives the asynchronously loaded job form options and stores them on the posting activity. It
 * fills the benefits wheel from the full-time or the part-time section, chosen by the full-time
 * checkbox, and then asks the activity to show the form options. The result arrives untyped
 * through handle and is cast before it is processed.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class BenefitsLoadCallback implements AsyncQueryTask.LoadCallback {
    final PostaJobActivity activity;

    BenefitsLoadCallback(PostaJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object ret, int tag) {
        // The cast assumes the owning task yields a FormJobBvo; any other result type throws
        // ClassCastException here, outside the try block in handleResult.
        handleResult(e, (FormJobBvo) ret, tag);
    }

    public void handleResult(Exception e, FormJobBvo r, int tag) {
        // An error or a null result leaves the activity's form and wheel untouched.
        if (e != null || r == null) {
            return;
        }
        try {
            activity.formJob = r;
            if (activity.fullTimeCheckBox.isChecked()) {
                // If the chosen section or its benefits are null, the form is still saved, the
                // wheel keeps its previous list, and showFormOptions still runs.
                if (activity.formJob.getFull() != null && activity.formJob.getFull().getBenefits() != null) {
                    activity.benefitsWheel.setList(activity.formJob.getFull().getBenefits().getValues());
                }
            } else {
                if (activity.formJob.getPart() != null && activity.formJob.getPart().getBenefits() != null) {
                    activity.benefitsWheel.setList(activity.formJob.getPart().getBenefits().getValues());
                }
            }
            activity.showFormOptions();
        } catch (Exception e1) {
            // Any failure while updating the UI is logged and swallowed, so showFormOptions is
            // skipped if the wheel update throws.
            Logger.errorWithThrowable("PostaJobActivity", "loadBenefits error 1 ", e1);
        }
    }
}
