/*
 * Fetches one url to a file on a process-wide thread pool, skipping the fetch when the download
 * history already maps the url to a file that still exists. Builder calls set the url, folder,
 * name and listener; download() then queues a task that checks the history, streams the body to a
 * temporary file, renames it into place, records the url and reports the file. The history helper
 * and the pool are static, so init() must run first for the history to be used, and the first
 * download() fixes the pool size.
 */
package com.wellatro.adsdk.protocol.newdownload;

import android.content.Context;

import com.wellatro.adsdk.protocol.newdownload.core.WrapperDownloadListener;
import com.wellatro.adsdk.protocol.newdownload.db.DefaultDownloadHistoryDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one url to filePath/fileName in the background. A url that the history already holds
 * with its file still on disk succeeds at once. Downloads run on a shared pool of threadCount
 * threads (set by the first download); the file is fetched with one connection.
 */
public class DownloadManager {
    /**
     * Shared by every instance; while null, each download skips the history check and records
     * nothing.
     */
    private static DefaultDownloadHistoryDBHelper sHistory;
    private static ExecutorService sExecutor;

    private String url;
    private String filePath;
    private String fileName;
    /**
     * Read only when the shared pool does not exist yet; later values have no effect on the pool.
     */
    private int threadCount = 1;
    private WrapperDownloadListener listener;

    public static void init(DefaultDownloadHistoryDBHelper history) {
        sHistory = history;
    }

    public static DownloadManager with(Context context) {
        return new DownloadManager();
    }

    public DownloadManager withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Downloads always go on in the background here: they run off the main thread whatever the
     * app does.
     */
    public DownloadManager allowBackgroundDownload(boolean allow) {
        return this;
    }

    public DownloadManager threadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public DownloadManager filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadManager fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * No progress is reported, so there is nothing to refresh.
     */
    public DownloadManager refreshTime(long refreshTime) {
        return this;
    }

    public DownloadManager setDownloadListener(WrapperDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        // Locking the class keeps two first calls on different threads from each building a pool.
        synchronized (DownloadManager.class) {
            if (sExecutor == null) {
                sExecutor = Executors.newFixedThreadPool(Math.max(threadCount, 1));
            }
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The task reads url, filePath, fileName and listener when it runs, not when it is
                // queued, so the builder must not change after download().
                File file = new File(filePath, fileName);
                String done = sHistory != null ? sHistory.getDownloadPath(url) : null;
                // A stored path may differ from this call's filePath and fileName; success then
                // reports the stored file, for example an earlier copy in another folder.
                if (done != null && new File(done).exists()) {
                    notifySuccess(new File(done));
                    return;
                }
                try {
                    fetch(file);
                    // Recorded only after the rename succeeded, so the history never points at a
                    // partial file.
                    if (sHistory != null) {
                        sHistory.saveDownload(url, file.getAbsolutePath());
                    }
                    notifySuccess(file);
                } catch (IOException e) {
                    // Failures reach the listener as onFail on the pool thread, without the
                    // exception.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });
    }

    private void notifySuccess(File file) {
        if (listener != null) {
            listener.onSuccess(file);
        }
    }

    private void fetch(File file) throws IOException {
        file.getParentFile().mkdirs();
        // The body goes to name.tmp first and gets the final name only once complete, so an
        // interrupted fetch never leaves a file under the real name.
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 is a failure and takes the IOException path to onFail.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            connection.disconnect();
        }
    }
}
