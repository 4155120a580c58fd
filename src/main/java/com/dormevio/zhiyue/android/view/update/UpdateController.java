/*
 * Runs the app's version check and the dialogs and download that follow it. checkUpdate stores the
 * activity weakly. It then either shows a progress dialog and hands the result to
 * UpdateCheckCallback, or, when the saved preference asks for it, runs a silent check through
 * SilentUpdateCallback. Those callbacks and the dialog click listeners call back into
 * dispatchUpdate, the show methods and downloadUpdate. downloadUpdate first tries tryVivoAppUpdate
 * to hand the update to an installed app store; otherwise it starts an AppUpdater download into
 * the app's download directory.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.update.AppUpdater;
import com.dormevio.zhiyue.android.update.VersionChecker;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.lang.ref.WeakReference;

public class UpdateController {

    final ZhiyueApplication application;

    final String channel;

    /**
     * Replaced on every checkUpdate call, and callbacks read it only when a result arrives. If a
     * newer check has started by then, its activity is the one used; if the activity has been
     * collected, no dialog or download follows.
     */
    WeakReference<Activity> activityRef;

    public UpdateController(ZhiyueApplication application, String channel) {
        this.application = application;
        this.channel = channel;
    }

    public void checkUpdate(UserPreferences callback, boolean atOnce, final Activity activity) {
        final ZhiyueModel zhiyueModel = application.getZhiyueModel();
        VersionChecker checker;
        // Set before either check starts, so the callbacks find the current activity when they
        // run.
        activityRef = new WeakReference<>(activity);
        if (atOnce) {
            final ProgressDialog pd = createProgressDialog(activity);
            pd.show();
            checker = new VersionChecker(zhiyueModel, ZhiyueApplication.getInstance()).setListener(new UpdateCheckCallback(this, pd));
            checker.checkNewVersion();
        } else {
            // A non-immediate check runs only when the preference flag says one is due.
            // SilentUpdateCallback clears the flag on success and sets it again on error.
            if (callback.isNeedCheckUpdate()) {
                checker = new VersionChecker(zhiyueModel, ZhiyueApplication.getInstance()).setListener(new
                        SilentUpdateCallback
                        (this, callback));
                checker.checkNewVersion();
            }
        }
    }

    private ProgressDialog createProgressDialog(Activity context) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(context.getText(R.string.checking_update));
        // Not cancelable, so the dialog stays until the callback dismisses it.
        pd.setCancelable(false);
        pd.setInverseBackgroundForced(false);
        return pd;
    }

    final void showNoUpdateDialog(Activity context) {
        AlertDialogBuilder.showAlertDialog(context, context.getLayoutInflater(), context.getString(R.string.has_no_new_version),
                context.getString(R.string.has_no_new_version_msg),
                context.getString(R.string.btn_ok), false, true,
                null);
    }

    final void showErrorDialog(Activity context) {
        AlertDialogBuilder.showConfirmDialog(context, context.getLayoutInflater(), context.getString(R.string.has_error), context.getString(R.string.has_error_msg),
                context.getString(R.string.btn_ok), true,
                new ErrorDismissListener(this));
    }

    void dispatchUpdate(String force, String downloadUrl, String version, String content, Activity context) {
        // A blank force value gives the optional dialog with update and later buttons; any other
        // value gives the forced dialog with update and exit buttons.
        if (StringUtils.isBlank(force)) {
            showOptionalUpdateDialog(downloadUrl, version, content, context);
        } else {
            showForceUpdateDialog(force, downloadUrl, version, content, context);
        }
    }

    private void showForceUpdateDialog(String forceVersion, final String downloadUrl, String version, final String content, final Activity context) {
        // No later button is offered: the two choices are to download with forceDownload set or to
        // exit the app.
        AlertDialogBuilder.showConfirmDialog(context, context.getLayoutInflater(), context.getString(R.string.perform_update_before_download_force),
                content,
                context.getString(R.string.perform_update_btn), context.getString(R.string.perform_exit_btn), false,
                new ForceUpdateClickListener(this, context, downloadUrl, content),
                new ExitClickListener(this, context));
    }

    private void showOptionalUpdateDialog(final String downloadUrl, String version, final String content, final Activity context) {
        // The title embeds the version string from the check result.
        AlertDialogBuilder.showConfirmDialog(context, context.getLayoutInflater(),
                "检测到新版本 （版本号 " + version + "）",
                content,
                context.getString(R.string.perform_update_btn), context.getString(R.string.btn_later), false,
                new UpdateClickListener(this, context, downloadUrl, content), new LaterClickListener(this, context));
    }

    void downloadUpdate(String downloadUrl, String content,
                                boolean wifiOnly, boolean forceDownload, Activity context) {

        // When the store hand-off succeeds, no APK is downloaded, so wifiOnly and forceDownload
        // have no effect on that path.
        if (tryVivoAppUpdate(context)) {
            return;
        }

        AppUpdater updater = new AppUpdater(downloadUrl, content, wifiOnly, forceDownload, context);
        // The package goes to the app's download folder (a channel name is no folder).
        updater.downloadApk(application.getSystemManagers().getDownloadDirectory().getPath());
    }

    private boolean tryVivoAppUpdate(Activity activity) {

        try {
            Logger.debug("UpdateController", "vivoAppUpdate start ");

            PackageManager pm = activity.getPackageManager();

            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch below turns that into a false return.
            PackageInfo pi = pm.getPackageInfo("com.bbk.appstore", PackageManager.GET_CONFIGURATIONS);
            if (pi != null) {
                Logger.debug("UpdateController", "vivoAppUpdate versionCode : " + pi.versionCode);
                // The store app is used only if its versionCode is above 3100; an older or absent
                // store falls back to the normal download.
                if (pi.versionCode > 3100) {
                    Intent intent = new Intent();
                    // The intent targets the store package explicitly and opens the details page
                    // for this app's own package name.
                    intent.setData(Uri.parse("vivomarket://details?id=" + activity.getPackageName() + "&th_name=self_update"));
                    intent.setPackage("com.bbk.appstore");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);

                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing package or an activity that cannot be started, is
            // logged and treated as no store available.
            Logger.errorWithThrowable("UpdateController", "vivoAppUpdate error ", e);
        }
        return false;
    }
}
