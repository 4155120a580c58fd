/*
 * Turns a media url into a playable address backed by a local cache. getProxyUrl answers with the
 * cached file when it exists; otherwise it starts a background fetch and returns the remote url.
 * Fetches run one at a time on a single executor thread, write to a .download temp file and rename
 * it on success, reporting progress and errors to a per-url listener. The url-keyed listener and
 * future maps are shared between caller threads and the executor thread and are touched only under
 * the instance lock.
 */
package com.wellatro.adsdk.utils.medialoader;

import android.content.Context;
import android.net.Uri;

import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.medialoader.download.DownloadListener;
import com.wellatro.adsdk.utils.medialoader.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Caches media files under the app's cache dir. The play url of a medium is its cached file once
 * complete, else the remote url while the file is fetched in the background.
 */
public class MediaLoader {
    private static volatile MediaLoader sInstance;

    private final File mCacheDir;
    /**
     * One thread, so queued urls download one after another in submission order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * One listener per url; a second add for the same url replaces the first.
     */
    private final Map<String, DownloadListener> mListeners = new HashMap<>();
    /**
     * Kept per url so a running fetch is not started twice and destroy can cancel it.
     */
    private final Map<String, Future<?>> mDownloads = new HashMap<>();

    private MediaLoader(Context context) {
        mCacheDir = new File(context.getCacheDir(), "medialoader");
        mCacheDir.mkdirs();
    }

    /**
     * Only the context of the first call builds the instance; later contexts are ignored.
     */
    public static MediaLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MediaLoader.class) {
                if (sInstance == null) {
                    sInstance = new MediaLoader(context);
                }
            }
        }
        return sInstance;
    }

    public synchronized void addDownloadListener(String url, DownloadListener listener) {
        mListeners.put(url, listener);
    }

    private File getCacheFile(String url) {
        // Named by the MD5 of the full url, so urls differing in any character, query included,
        // cache separately.
        return new File(mCacheDir, EncryptUtil.getMD5_32(url));
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        // Only a completed file carries this name, since downloads write to the temp file and
        // rename it at the end.
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        startDownload(url);
        return url;
    }

    /**
     * Stops the downloads and forgets the listeners; half-fetched files are dropped.
     */
    public synchronized void destroy() {
        for (Future<?> download : mDownloads.values()) {
            // cancel(true) interrupts a running task, which the read loop notices; queued tasks
            // never start.
            download.cancel(true);
        }
        mDownloads.clear();
        mListeners.clear();
    }

    public synchronized void startDownload(final String url) {
        Future<?> running = mDownloads.get(url);
        // A finished, failed or cancelled entry counts as absent and gets a new task.
        if (running != null && !running.isDone()) {
            return;
        }
        mDownloads.put(url, mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }));
    }

    /**
     * Locked because the executor thread reads the map while callers may add or clear listeners.
     */
    private synchronized DownloadListener getListener(String url) {
        return mListeners.get(url);
    }

    private void download(String url) {
        File file = getCacheFile(url);
        // Partial bytes go here, so getProxyUrl never sees an incomplete cache file.
        File temp = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Non-200 statuses are thrown into the error path below.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + connection.getResponseCode());
            }
            // -1 when the server sends no length; progress is then reported only at the end.
            long total = connection.getContentLength();
            long done = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked per chunk, so a cancel from destroy stops the copy within one
                    // buffer.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    DownloadListener listener = getListener(url);
                    if (listener != null && total > 0) {
                        // done is a long, so done * 100 doesn't overflow; for example, 4,096 of
                        // 16,384 bytes reports 25.
                        listener.onProgress(url, temp, (int) (done * 100 / total));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // The rename publishes the complete file under the cache name.
            temp.renameTo(file);
            LogUtil.d("cached " + url);
            DownloadListener listener = getListener(url);
            if (listener != null) {
                // Reported with the final file, even when the length was unknown.
                listener.onProgress(url, file, 100);
            }
        } catch (Exception e) {
            // Drops the temp file on any failure, cancellation included, before the listener hears
            // of the error.
            temp.delete();
            LogUtil.d("cache failed " + url + " " + e.getMessage());
            DownloadListener listener = getListener(url);
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (connection != null) {
                // Releases the connection on both success and failure.
                connection.disconnect();
            }
        }
    }
}
