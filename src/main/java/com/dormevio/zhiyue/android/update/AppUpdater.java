/*
 * Downloads an update APK in a background task and then installs it, either at once or after a
 * confirmation dialog. downloadApk checks the install permission, claims the static downloading
 * flag, optionally shows a progress dialog and starts a DownloadTask with an UpdateDialogListener
 * attached. The task streams the file to newest.apk, gets byte counts through
 * DownloadProgressHandler, and in handleResult clears the flag before choosing success or failure.
 * The dialog's buttons change the updater's canceled and inBackground fields, but the listener
 * copies those values when it is built.
 */
package com.dormevio.zhiyue.android.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpException;

/**
 * app 升级器
 */
public class AppUpdater {

    public interface ApkDownloadListener {

        /**
         * Receives the first value passed to publishProgress, which DownloadProgressHandler sends
         * only after a rise of at least 10 points since the last one.
         */
        void onProgress(final int percentage);

        /**
         * Called from handleResult only when the stream reported success, the task was not
         * cancelled and the file passed the length check.
         */
        void onSuccess(File file);
    }

    /**
     * Outcome handed from downloadFile to handleResult; file is set before streaming begins, so it
     * can name a partial file when success is false, and exception stays null when the task was
     * cancelled before starting.
     */
    private static class DownloadResult {

        boolean success;

        File file;
        Exception exception;
    }

    /**
     * Task whose doInBackground streams the APK to disk and whose onPostExecute dismisses the
     * dialog, notifies the listener or reports the failure.
     */
    static class DownloadTask extends BaseAsyncTask<Void, Integer, DownloadResult> {
        final String downloadPath;
        private String downloadUrl;
        private Dialog dialog;

        ApkDownloadListener listener;
        int lastReportedPercent = 0;
        /**
         * Total size from the latest progress callback; it stays 0 if none arrived, which makes
         * the completeness threshold negative so any file passes.
         */
        int totalBytes = 0;
        private ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        private boolean showToastOnError;
        ApiHttpClient.ProgressListener progressListener = new DownloadProgressHandler(this);
        /**
         * Held weakly, so handleResult may find it cleared and pass null to the analytics report.
         */
        private WeakReference<Activity> activityRef;

        @Override
        protected DownloadResult doInBackground(Void... params) throws HttpException, ApiException {
            return downloadFile(params);
        }

        @Override
        protected void onPostExecute(DownloadResult result) {
            handleResult(result);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            reportProgress(progress);
        }

        public DownloadTask(String downloadPath, String downloadUrl, Dialog progressDialog, boolean foreground, Activity activity) {
            this.downloadPath = downloadPath;
            this.downloadUrl = downloadUrl;
            this.dialog = progressDialog;
            this.showToastOnError = foreground;
            activityRef = new WeakReference<Activity>(activity);
        }

        public AppUpdater.DownloadTask setListener(final AppUpdater.ApkDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Writes the static flag shared by every AppUpdater; clearing it lets the next downloadApk
         * call claim a new download.
         */
        public void setDownloading(boolean downloading) {
            AppUpdater.downloading.set(downloading);
        }

        protected void reportProgress(Integer... progress) {
            listener.onProgress(progress[0]);
        }

        /**
         * Returns a result instead of throwing, so handleResult sees IO and other failures alike
         * as success false with the exception attached.
         */
        protected DownloadResult downloadFile(Void... unused) {
            Logger.info("AppUpdater", " AppUpdater downloadPath : " + downloadPath);
            File file = new File(downloadPath);
            // mkdir creates only the last directory and its result is ignored; if the parent is
            // missing, createNewFile below throws an IOException that becomes the result's
            // exception.
            if (!file.exists()) {
                file.mkdir();
            }
            String apkFilePath = downloadPath + File.separator + "newest.apk";
            File apkFile = new File(apkFilePath);
            // Removes the file from any earlier run; a failed delete is ignored, and the
            // FileOutputStream below truncates the file in any case.
            apkFile.delete();
            DownloadResult downloadResult = new DownloadResult();
            downloadResult.success = false;
            FileOutputStream fos = null;
            try {
                // A task cancelled before this point returns success false with no file and no
                // exception, so handleResult reports an empty failure message.
                if (!isCancelled()) {
                    apkFile.createNewFile();
                    fos = new FileOutputStream(apkFile);
                    downloadResult.file = apkFile;
                    // Success is whatever getStream returns; progressListener is the only path by
                    // which progress and totalBytes get filled in.
                    downloadResult.success = zhiyueModel.getStream(downloadUrl, fos, progressListener);
                }
            } catch (IOException e) {
                Logger.errorWithThrowable("AppUpdater", " AppUpdater download IOException ", e);
                downloadResult.exception = e;
            } catch (Exception e) {
                Logger.errorWithThrowable("AppUpdater", " AppUpdater download Exception ", e);
                downloadResult.exception = e;
            } finally {
                // Closing in finally releases the file on every path; a close failure is only
                // printed and does not change the result.
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return downloadResult;
        }

        /**
         * Runs with the download's outcome; the flag is cleared first so a new download can start
         * whatever the result.
         */
        protected void handleResult(DownloadResult result) {
            super.onPostExecute(result);
            Logger.info("AppUpdater", "AppUpdater onPostExecute start");
            setDownloading(false);
            String message = "";
            // Any failed condition, including a cancelled task or a missing listener, sends the
            // result to the failure branch.
            if (result.success && listener != null && result.file != null && !isCancelled()) {
                long fileLength = FileUtils.fileLength(result.file);
                // 下载的文件比服务器返回的总长度小，视为不完整
                if (fileLength > 0 && fileLength < totalBytes - 1024) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (this.showToastOnError && null != activity) {
                        ToastUtils.showToast(activity, "下载的安装包不完整，建议您重新下载");
                    }
                } else {
                    Logger.info("AppUpdater", "AppUpdater onPostExecute callback.onSuccess");
                    listener.onSuccess(result.file);
                }
            } else {
                // The message gets a colon prefix only when an exception exists, e.g. ":timeout",
                // and is appended to the analytics text.
                if (result.exception != null) {
                    message = ":" + result.exception.getMessage();
                }
                Activity activity = activityRef.get();
                if (null != activity) {
                    Logger.info("AppUpdater", "AppUpdater onPostExecute updateApp message:" + message);
                }
                AnalyticsReporter.reportUpdateApp(activity, "download apk failed" + message);


                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The toast goes to the current top activity, not to the one that started the
                // download.
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (this.showToastOnError && null != topActivity) {
                    ToastUtils.showToast(topActivity, "下载出现错误，请您重新下载");
                }
            }
        }
    }

    /**
     * Drives the progress views and the install step from flags copied at construction: canceled
     * stops both callbacks early, and inBackground chooses a confirmation dialog over an immediate
     * install.
     */
    static class UpdateDialogListener implements ApkDownloadListener {

        private Dialog dialog;
        private WeakReference<Activity> contextWeakReference;
        private boolean forceUpdate;
        private boolean canceled;
        private boolean inBackground;
        private View progressView;

        public UpdateDialogListener(final boolean canceled, final boolean inBackground, final View progressView, Activity activity, Dialog progressDialog, boolean forceUpdate) {
            this.canceled = canceled;
            this.inBackground = inBackground;
            this.progressView = progressView;
            contextWeakReference = new WeakReference<Activity>(activity);
            dialog = progressDialog;
            this.forceUpdate = forceUpdate;
        }

        /**
         * Launches the system installer for the file; a missing file returns silently and any
         * exception is only logged.
         */
        final void installApk(final File apkfile, final Activity activity) {
            Logger.error("AppUpdater", " AppUpdater installApk");
            try {
                if (!apkfile.exists()) {
                    return;
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                // From Android N a file URI handed to another app raises an exception, so the file
                // goes through a FileProvider whose authority must match the one declared for the
                // app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Logger.info("AppUpdater", "FileProvider.getUriForFile apkfile：" + apkfile.toString());
                    Uri contentUri = FileProvider.getUriForFile(activity, activity.getResources().getString(R.string.pkgName) + ".cuttFileProvider", apkfile);
                    // 给目标应用一个临时授权
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    Logger.info("AppUpdater", "Uri.fromFile");
                    Uri uri = Uri.fromFile(apkfile);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                activity.startActivity(i);
            } catch (Exception e) {
                Logger.errorWithThrowable("AppUpdater", "AppUpdater installApk error", e);
            }
        }

        @Override
        public void onProgress(final int percentage) {
            try {
                if (canceled)
                    return;
                if (!inBackground) {
                    ((TextView) progressView.findViewById(R.id.text_percentage)).setText(percentage + "");
                    ((ProgressBar) progressView.findViewById(R.id.progressBar1)).setProgress(percentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(final File file) {
            Logger.info("AppUpdater", " AppUpdater onSuccess");
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (null == activity) {
                Logger.info("AppUpdater", " AppUpdater onSuccess activity == null");
            } else {
                try {
                    AnalyticsReporter.reportUpdateApp(activity, "download success");

                    if (canceled) {
                        Logger.info("AppUpdater", " AppUpdater onSuccess canceled");
                        return;
                    }

                    if (!inBackground) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }

                        installApk(file, activity);
                    } else {
                        // Forced updates offer install or exiting the app; ordinary ones offer
                        // only install.
                        if (forceUpdate) {

                            AlertDialogBuilder.showConfirmDialog(activity, activity.getLayoutInflater(),
                                    activity.getString(R.string.btn_update),
                                    activity.getString(R.string.perform_update_after_download_force),
                                    activity.getString(R.string.perform_update_btn),
                                    activity.getString(R.string.perform_exit_btn), false,
                                    new ForceInstallClickListener(this, file, activity),
                                    new ExitClickListener(this, activity));
                        } else {
                            AlertDialogBuilder.showConfirmDialog(activity, activity.getLayoutInflater(),
                                    activity.getString(R.string.btn_update),
                                    activity.getString(R.string.perform_update_after_download),
                                    activity.getString(R.string.perform_update_btn), false,
                                    new InstallClickListener(this, file, activity));
                        }
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable("AppUpdater", " AppUpdater onSuccess error : ", e);
                    AnalyticsReporter.reportUpdateApp(activity, "install fail");
                }

            }
        }
    }

    int requestCode = 1000;
    final String downloadUrl;
    final String version;
    boolean forceUpdate;
    final ZhiyueApplication zhiyueApplication;
    final ZhiyueModel zhiyueModel;
    boolean inBackground;
    /**
     * Fixed at construction as the opposite of inBackground; the background button changes only
     * inBackground, so error toasts still follow the starting mode.
     */
    boolean foreground;
    boolean canceled;
    /**
     * Created by showDownloadDialog; stays null if the download was started in background mode and
     * no dialog was ever shown.
     */
    Dialog progressDialog;
    View progressView;
    final Activity activity;
    private DownloadTask downloadTask;
    RemoteViews notificationView;
    /**
     * Static, so at most one download runs at a time across all AppUpdater instances in the
     * process.
     */
    static AtomicBoolean downloading = new AtomicBoolean(false);

    public AppUpdater(final String downloadUrl, final String version, final boolean inBackground, final boolean forceUpdate, final Activity activity) {
        this.downloadUrl = downloadUrl;
        this.version = version;

        this.zhiyueApplication = (ZhiyueApplication) activity.getApplication();
        this.zhiyueModel = zhiyueApplication.getZhiyueModel();
        this.inBackground = inBackground;
        this.foreground = !inBackground;
        this.forceUpdate = forceUpdate;
        this.canceled = false;
        this.activity = activity;

        notificationView = new RemoteViews(zhiyueApplication.getApplicationContext().getPackageName(), R.layout.remote_view);
    }

    /**
     * Atomically flips the shared flag from false to true; only the caller that succeeds gets
     * true, and handleResult clears the flag again.
     */
    public boolean markDownloading() {
        return downloading.compareAndSet(false, true);
    }

    /**
     * 检查是否有安装apk文件的权限
     *
     * @param activity
     * @return true:有权限 false:无权限
     */
    public static Boolean checkInstallPermission(final Activity activity) {
        try {
            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion < Build.VERSION_CODES.O) {
                // 8.0以下版本不需要申请
                return true;
            }

            // On an O or later device, a denied grant shows a dialog leading to the settings
            // screen and returns false, so downloadApk stops and must be called again after the
            // user allows it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = activity.getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    AlertDialogBuilder.showMessageDialog(activity, "更新授权", "更新软件版本需开启应用内安装程序权限，为了不影响正常使用，请您立即开启", "去开启 >", new InstallSettingsClickListener(activity));
                }
                return b;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("AppUpdater", "AppUpdater installProcess error", e);
        }
        // Reached on devices older than O and after any exception, both treated as permission
        // granted.
        return true;
    }

    /**
     * 打开安装app设置权限界面
     *
     * @param activity
     */
    static void openInstallPermissionSettings(final Activity activity) {
        try {
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.errorWithThrowable("AppUpdater", "AppUpdater startInstallPermissionSettingActivity error", e);
        }
    }

    /**
     * Steps run in this order: permission check, flag claim, dialog, then task, because the task
     * and its listener capture progressDialog and progressView when they are built.
     */
    public void downloadApk(String downloadPath) {
        Logger.info("AppUpdater", "AppUpdater update");
        //检查安装app权限
        if (!checkInstallPermission(activity)) {
            Logger.info("AppUpdater", "AppUpdater update checkHaveInstallPermission return");
            return;
        }

        if (markDownloading()) {
            Logger.info("AppUpdater", "AppUpdater update ifNotDownloadingThenSetDownloading true");
            if (!inBackground)
                showDownloadDialog();

            // Cancels this updater's previous task, if any, before the field is replaced; the flag
            // claim above already keeps other updaters out.
            cancelDownload();

            Logger.info("AppUpdater", "AppUpdater update downloadPath:" + downloadPath);
            downloadTask = new DownloadTask(downloadPath, downloadUrl, progressDialog, this.foreground, activity)
                    .setListener(new UpdateDialogListener(canceled, inBackground, progressView, activity, progressDialog, this.forceUpdate));
            downloadTask.execute();
        } else {
            Logger.info("AppUpdater", "AppUpdater update ifNotDownloadingThenSetDownloading false");
        }
    }

    /**
     * Builds a full-screen dialog whose cancel button cancels the download and whose delete button
     * switches to background mode.
     */
    public void showDownloadDialog() {
        progressDialog = new Dialog(activity, R.style.common_dialog);
        progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        progressView = activity.getLayoutInflater().inflate(R.layout.downloading_update, null);

        progressView.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        progressView.findViewById(R.id.delete).setOnClickListener(new BackgroundClickListener(this));

        if (activity instanceof Activity) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            ((LinearLayout) progressView.findViewById(R.id.lay_preview)).setMinimumHeight(display.getHeight());
            ((LinearLayout) progressView.findViewById(R.id.lay_preview)).setMinimumWidth(display.getWidth());
        }
        progressDialog.setContentView(progressView);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Requests cancellation of the current task; downloadFile checks isCancelled only before
     * opening the file, and handleResult treats a cancelled task as failed.
     */
    public void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

}
