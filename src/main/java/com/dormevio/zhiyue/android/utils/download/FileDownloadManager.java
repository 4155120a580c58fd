/*
 * Wraps the FileDownloader library behind a lazily built singleton. init must run once with the
 * Application before any download, wiring the library to a URL-connection creator. Each download
 * call then creates and starts a task whose events go to the caller's callback.
 */
package com.dormevio.zhiyue.android.utils.download;

import android.app.Application;

import com.dormevio.zhiyue.android.utils.download.callback.DownloadCallback;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;

public class FileDownloadManager {

    /**
     * Volatile so that a thread skipping the lock sees a fully constructed instance.
     */
    private static volatile FileDownloadManager instance;

    private FileDownloadManager() {
        FileDownloadLog.NEED_LOG = false;
    }

    public static FileDownloadManager getInstance() {
        if (instance == null) {
            synchronized (FileDownloadManager.class) {
                // Checked again under the lock so that two racing threads build only one manager.
                if (instance == null) {
                    instance = new FileDownloadManager();
                }
            }
        }

        return instance;
    }

    public void init(Application application) {
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(new FileDownloadUrlConnection.Creator())
                .commit();
    }

    public void download(Object tag, String url, String path, DownloadCallback callback) {
        // Each call gets its own DownloadCallbackListener bound to the given callback. The tag is
        // attached to the task.
        FileDownloader.getImpl().create(url).setPath(path)
                .setTag(tag)
                .setListener(new DownloadCallbackListener(this, callback)).start();
    }
}
