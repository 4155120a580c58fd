/*
 * Starts ad APK downloads through the system DownloadManager and watches their progress, pushing
 * status and percentage to per-card listeners. downloadFile names the target file and reads any
 * earlier download recorded for the card to decide whether to enqueue again. It asks for
 * confirmation when not on Wi-Fi, then registers the card with one shared DownloadProgressMonitor.
 * The monitor runs its own Looper thread and observes a DownloadManager cursor over the watched
 * ids; each change triggers a throttled pass that updates each card, the ad database and the
 * listener. The manager's state lives in static fields shared by all calls, so the latest call
 * sets downloadManager and downloadId.
 */
package com.wellatro.adsdk.core.feedad.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.db.AdvertisementDbUtil;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.event.DownloadEvent;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;
import com.wellatro.adsdk.utils.CustomizedToastUtil;
import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.InstallPackageFileUtil;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.widget.view.SimpleDialog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdDownloadManager {

    private static final String TAG = AdDownloadManager.class.getName();
    /**
     * Card to DownloadManager id for every download still being watched; _checkProgress removes an
     * entry once its download succeeds, and updateQuery builds its id filter from the values.
     */
    private static final Map<AdvertisementCard, Long> mDownloadProgressMap = new HashMap<>();
    /**
     * Listener per card, read on each progress pass; an entry is replaced when the card registers
     * again but is not removed here.
     */
    private static final Map<AdvertisementCard, AdDownloadListener> mDownloadListenerMap = new HashMap<>();
    /**
     * Both are replaced by every downloadFile call, and enqueueDownloadRequest overwrites
     * downloadId with the newest request's id, so they hold the latest assignment from any card.
     */
    private static DownloadManager downloadManager;
    private static long downloadId;
    /**
     * Created on the first registration and reused afterwards; later registrations only refresh
     * its query.
     */
    private static DownloadProgressMonitor mProgressMonitor;

    /**
     * 下载文件
     *
     * @param appName      下载app的名称，相当于显示通知栏的标题， 默认显示card.pkgname
     * @param apkFileName  下载后的文件名，会取其md5作为实际文件名
     * @param reportEvent  是否上报下载事件
     * @param downloadFrom 下载来源
     */
    public static void downloadFile(final Context context, final AdvertisementCard card, String appName, final String apkFileName, final boolean reportEvent, final int downloadFrom, final AdDownloadListener downloadListener) {

        // Without a card or an action URL there is nothing to fetch, so no request, record or
        // listener is set up.
        if (card == null || TextUtils.isEmpty(card.actionUrl)) {
            return;
        }
        String url = card.actionUrl;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(card.actionUrl));

        if (TextUtils.isEmpty(appName)) {
            appName = TextUtils.isEmpty(card.getPackageName()) ? "应用程序" : card.getPackageName();
        }
        String md5FileName;
        // An empty name or the bare extension gives no useful input to hash, so both fall through
        // to the timestamp name below; otherwise the hash is used as is, with no extension added
        // here.
        if (TextUtils.isEmpty(apkFileName) || TextUtils.equals(apkFileName, ".apk")) {
            md5FileName = null;
        } else {
            md5FileName = EncryptUtil.getMD5_32(apkFileName);
        }

        // Fallback name is the current millisecond count plus .apk, e.g. a count of 1234 gives
        // 1234.apk.
        if (TextUtils.isEmpty(md5FileName) || TextUtils.equals(md5FileName, ".apk")) {
            md5FileName = System.currentTimeMillis() + ".apk";
        }
        request.setTitle(appName);
        request.setDescription(card.summary);
        request.setVisibleInDownloadsUi(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        try {
            //存放到当前app的外部存储 files 目录下
            request.setDestinationInExternalFilesDir(context, null, md5FileName);
            // Builds the same path the request writes to, so later steps can read the APK from
            // card.apkFileUri, such as resolving its package name once the download succeeds.
            Uri downloadFileUri = Uri.withAppendedPath(Uri.fromFile(context.getExternalFilesDir(null)), md5FileName);
            card.apkFileUri = downloadFileUri.toString();
            // An id of 0 is treated by getDownloadInitialState as no earlier download.
            downloadId = AdvertisementDbUtil.getAdvertisementCardDownloadId(card);
            // Refreshes the card's status and progress from DownloadManager so the branches below
            // can decide whether to enqueue.
            getDownloadInitialState(downloadId, card);
            boolean needDownload = false;
            // A finished download is kept when waitForInstall returns a non-empty value, and an
            // empty result drops the old record and starts over. A failed download is also dropped
            // and retried, and status 0 starts fresh. Pending, running or paused downloads enqueue
            // nothing and are only watched again.
            if (card.getDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                if (TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(context, card))) {
                    AdvertisementDbUtil.deleteAdRecordByDownloadId(downloadId);
                    needDownload = true;
                }
            } else if (card.getDownloadStatus() == DownloadManager.STATUS_FAILED) {
                AdvertisementDbUtil.deleteAdRecordByDownloadId(downloadId);
                needDownload = true;
            } else if (card.getDownloadStatus() == 0) {
                // 尚无下载记录
                needDownload = true;
            }
            if (needDownload) {
                // Off Wi-Fi the request waits for the user to confirm in a dialog; if the context
                // is not a live Activity no dialog appears and nothing is enqueued.
                if (!NetworkUtil.isWifiConnected(context)) {
                    showDownloadAutoTip(context, new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            dialog.dismiss();
                            enqueueDownloadRequest(request, card, reportEvent, downloadFrom);
                            // Registers again after enqueueing because downloadId now holds the
                            // new request's id; the card key makes this replace the entry added
                            // when the dialog was shown.
                            registerDownloadProgressView(context, downloadId, card, downloadManager, downloadListener);
                        }
                    });
                } else {
                    enqueueDownloadRequest(request, card, reportEvent, downloadFrom);
                }
            }
            // Runs in every branch, so an existing download is watched too; on the Wi-Fi path
            // downloadId already holds the newly enqueued id, while on the dialog path it still
            // holds the earlier one.
            registerDownloadProgressView(context, downloadId, card, downloadManager, downloadListener);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the steps above falls back to opening the action URL with an
            // ACTION_VIEW intent, and the start event is still reported when asked.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(card.actionUrl));
            context.startActivity(intent);
            if (reportEvent) {
                AdvertisementUtil.reportCaiFengEvent(card, "app_start_download");
            }
        }
    }

    /**
     * Enqueues the request, stores the new id in the shared downloadId, shows the start prompt and
     * records the card in the ad database against that id with the start event.
     */
    static void enqueueDownloadRequest(DownloadManager.Request request, AdvertisementCard card, boolean reportEvent, int downloadFrom) {
        downloadId = downloadManager.enqueue(request);
        CustomizedToastUtil.showPrompt(R.string.ad_begin_download, false);
        if (reportEvent) {
            AdvertisementUtil.reportCaiFengEvent(card, "app_start_download");
        }
        AdvertisementDbUtil.createAdRecord(card, "app_start_download", downloadId, reportEvent);
    }

    private static void showDownloadAutoTip(final Context context, final SimpleDialog.SimpleListener simpleListener) {
        // Shows the dialog only on an Activity that is not finishing; any other context leaves the
        // listener uncalled.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder();
            builder.setMessage(context.getString(R.string.ad_tip_download_auto))
                    .setLeftBtnStr(context.getString(R.string.ad_cancel))
                    .setRightBtnStr(context.getString(R.string.ad_ok))
                    .setSimpleListener(simpleListener).createDialog(context).show();
        }
    }

    /**
     * 获取ad card 的下载初始状态
     */
    private static void getDownloadInitialState(long downloadId, AdvertisementCard card) {
        // Resets to status 0 (no record) and progress -1 first, so a missing id, a missing row or
        // a query failure all leave the card in that state.
        card.setDownloadStatus(0);
        card.setDownloadProgress(-1);
        if (downloadId == 0) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) AdvertisementModule.getInstance().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = null;
        if (downloadManager != null) {
            try {
                cursor = downloadManager.query(query);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int progress = 0;
                        // Progress is a whole percentage, e.g. 2,500,000 of 10,000,000 bytes gives
                        // 25; an unknown or zero total leaves it at 0. Both sizes are read as int.
                        if (totalSize > 0) {
                            progress = (int) (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100.0f / totalSize);
                        }
                        card.setDownloadStatus(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                        card.setDownloadProgress(progress);
                    }
                }
            } catch (Exception ex) {
                //ignore it.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private static void registerDownloadProgressView(Context context, long downloadId, AdvertisementCard card, DownloadManager downloadManager, AdDownloadListener downloadListener) {
        // Keyed by card, so registering the same card again replaces its id and listener instead
        // of adding a second entry.
        mDownloadProgressMap.put(card, downloadId);
        mDownloadListenerMap.put(card, downloadListener);
        // The first registration starts the monitor thread, whose run() builds the first query;
        // later ones rebuild the query so the new id is observed.
        if (mProgressMonitor != null) {
            mProgressMonitor.updateQuery();
        } else {
            mProgressMonitor = new DownloadProgressMonitor(context, downloadManager);
            Thread monitorThread = new Thread(mProgressMonitor, "downloadMonitorThread");
            monitorThread.start();
        }
    }

    /**
     * Watches registered downloads by observing a DownloadManager cursor over their ids and
     * refreshes each card when the cursor reports a change, with passes spaced by QUERY_DURATION.
     */
    static class DownloadProgressMonitor implements Runnable {

        private final Context mContext;
        private final DownloadManager mDownloadManager;
        private ContentObserver mDownloadObserver;
        private Cursor mDownloadCursor;
        /**
         * isChecking is true while a pass runs and mHasScheduledUpdate while a delayed pass is
         * pending; both are volatile because checkProgress and the passes it posts may run on
         * different threads.
         */
        private volatile boolean mHasScheduledUpdate;
        /**
         * Time the last pass finished, in ms; -1 until the first pass, which lets the first change
         * run at once.
         */
        private long mLastCheckDuration = -1;
        volatile boolean isChecking;

        /*
         * 两次遍历所有任务之间的最小间隔（毫秒）
         */
        private static final int QUERY_DURATION = 500;

        DownloadProgressMonitor(Context context, DownloadManager downloadManager) {
            mContext = context;
            mDownloadManager = downloadManager;
        }

        /**
         * One pass over every watched card: queries its row, copies status and percentage to the
         * card, records the package name of a successful APK, updates the ad database and notifies
         * the card's listener.
         */
        final void _checkProgress() {
            isChecking = true;
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager == null) {
                return;
            }
            // Uses the iterator so finished downloads can be removed mid-loop with itr.remove().
            Iterator<Map.Entry<AdvertisementCard, Long>> itr = mDownloadProgressMap.entrySet().iterator();
            DownloadManager.Query mQuery;
            Cursor mCursor;
            while (itr.hasNext()) {
                Map.Entry<AdvertisementCard, Long> pair = itr.next();
                long downloadId = pair.getValue();
                mQuery = new DownloadManager.Query();
                mQuery.setFilterById(downloadId);
                mCursor = null;
                int status;
                int progress = 0;
                AdvertisementCard card = pair.getKey();
                try {
                    mCursor = downloadManager.query(mQuery);
                    if (mCursor != null) {
                        if (mCursor.moveToFirst()) {
                            int totalSize = mCursor.getInt(mCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            if (totalSize > 0) {
                                progress = (int) (mCursor.getInt(mCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100.0f / totalSize);
                            }
                            status = mCursor.getInt(mCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            card.setDownloadStatus(status);
                            card.setDownloadProgress(progress);
                            // On success the package name is read from the downloaded file, so the
                            // listener's event carries it.
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                card.setPackageName(InstallPackageFileUtil.getPackageName(mContext, card.apkFileUri));
                                AdvertisementDbUtil.addDownloadPackageRecord(card.getPackageName(), card.apkFileUri);
                            }
                            AdvertisementDbUtil.updateDownloadAdStatus(card, downloadId);
                            //notify ui
                            AdDownloadListener downloadListener = mDownloadListenerMap.get(card);
                            if (downloadListener != null) {
                                downloadListener.downloadStatus(new DownloadEvent(card.getPackageName(), status, progress));
                            }
                            // A successful download stops being watched; failed, paused or running
                            // ones stay in the map and are queried again on the next pass.
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                itr.remove();
                            }
                        }
                    }
                } catch (Exception ex) {
                    //ignore it
                } finally {
                    if (mCursor != null) {
                        mCursor.close();
                    }
                }
            }
            // Clearing both flags and stamping the finish time reopens checkProgress; the 500 ms
            // window is measured from here.
            isChecking = false;
            mHasScheduledUpdate = false;
            mLastCheckDuration = System.currentTimeMillis();
        }

        /**
         * Throttles observer callbacks: within QUERY_DURATION of the last pass, a change is
         * dropped while a pass runs, or becomes one delayed pass if none is pending. E.g. last
         * pass ended at 1000 ms and a change arrives at 1200 ms: 200 < 500, so a pass is posted
         * 500 ms later and further changes until it runs are dropped.
         */
        void checkProgress() {
            long elapseTime = System.currentTimeMillis();
            if (mLastCheckDuration != -1 && elapseTime - mLastCheckDuration < QUERY_DURATION) {
                if (isChecking) {
                    return;
                }
                if (!mHasScheduledUpdate) {
                    mHasScheduledUpdate = true;
                    ThreadUtils.postDelayed2UI(new Runnable() {
                        @Override
                        public void run() {
                            if (!isChecking) {
                                _checkProgress();
                            }
                        }
                    }, QUERY_DURATION);
                }
                return;
            }
            // Outside the window, or before any pass, a pass is posted at once without checking
            // isChecking.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    _checkProgress();
                }
            });
        }

        /**
         * Rebuilds the observed cursor for the current set of ids: the old observer is detached,
         * the old cursor closed and a fresh one registered.
         */
        void updateQuery() {
            if (mDownloadObserver != null) {
                mDownloadCursor.unregisterContentObserver(mDownloadObserver);
            }
            // new Handler() binds to the calling thread's Looper, so onChange runs on the monitor
            // thread when this is called from run(), and on the caller's thread when called from
            // registerDownloadProgressView.
            mDownloadObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    checkProgress();
                }
            };
            DownloadManager.Query query = new DownloadManager.Query();
            // Only pending, running or paused downloads among the watched ids appear in the
            // cursor.
            query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED);
            final Collection<Long> ids = mDownloadProgressMap.values();
            // Copies the watched ids into the long array that setFilterById takes.
            final long[] idArray = new long[ids.size()];
            int idx = 0;

            for (Long id : ids) {
                idArray[idx++] = id;
            }
            query.setFilterById(idArray);
            try {
                if (mDownloadCursor != null) {
                    mDownloadCursor.close();
                }
                mDownloadCursor = mDownloadManager.query(query);
            } catch (Exception ex) {
                if (mDownloadCursor != null) {
                    mDownloadCursor.close();
                }
                mDownloadCursor = null;
            }
            // If the query failed no observer is registered, so no checks run until the next
            // updateQuery.
            if (mDownloadCursor != null) {
                mDownloadCursor.registerContentObserver(mDownloadObserver);
            }
        }

        @Override
        public void run() {
            // The Looper gives the observer's Handler a queue on this thread; loop() blocks until
            // that Looper is quit.
            Looper.prepare();
            updateQuery();
            Looper.loop();
        }

        /**
         * Quits the Looper of whichever thread calls it, if that thread has one.
         */
        public static void stop() {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }
}
