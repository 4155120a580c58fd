/*
 * Receives the result of the user-requested version check that checkUpdate starts when atOnce is
 * true. Each outcome first dismisses the progress dialog shown for the check. Then, if the
 * activity held weakly by the controller is still alive, it shows the update choice, a no-update
 * notice or an error dialog.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dormevio.zhiyue.android.update.VersionChecker;
import com.dormevio.zhiyue.android.utils.Logger;

class UpdateCheckCallback implements VersionChecker.VersionCheckListener {
    final UpdateController controller;
    final ProgressDialog pd;

    UpdateCheckCallback(UpdateController controller, ProgressDialog pd) {
        this.controller = controller;
        this.pd = pd;
    }

    @Override
    public void onNewVersion(String force, String downloadUrl, String version, String content) {
        Logger.debug("UpdateController", "get new version, url = " + downloadUrl + ", desc = " + content);
        pd.dismiss();
        // The activity may have been collected while the check ran; in that case no dialog is
        // shown.
        Activity ctx = controller.activityRef.get();
        if (ctx != null)
            controller.dispatchUpdate(force, downloadUrl, version, content, ctx);
    }

    @Override
    public void onNoNewVersion() {
        pd.dismiss();
        Activity ctx = controller.activityRef.get();
        if (ctx != null)
            controller.showNoUpdateDialog(ctx);
    }

    @Override
    public void onError(Exception e) {
        pd.dismiss();
        Activity ctx = controller.activityRef.get();
        if (ctx != null)
            controller.showErrorDialog(ctx);
    }
}
