/*
 * Disk-only image cache that stores each URL's bytes in a file named by the MD5 hex of the URL,
 * inside an ".images" directory under the app cache directory. initCache must run before fetches
 * can proceed: scanning starts true, and fetchStream waits on lock until prepareCacheDir clears
 * leftover ".tmp" files and sets scanning to false. A fetch first reads an existing file. On a
 * miss, only the caller for which pendingKeys.beginProcessing returns true downloads into a ".tmp"
 * file and renames it to ".jpg", while other callers read the cache again through getFromLocal.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageDiskCache {

    private File cacheDir;
    private DownloadTracker<String> pendingKeys = new DownloadTracker<>();
    /**
     * Starts true, so fetches block until the first prepareCacheDir call completes.
     */
    private AtomicBoolean scanning = new AtomicBoolean(true);
    private final Object lock = new Object();
    private ImageDownloader downloader;

    public void setDownloader(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public void initCache() {
        prepareCacheDir();
    }

    /**
     * Deletes every file in cacheDir except the cache and temporary files of URLs that pendingKeys
     * currently reports. This includes leftover ".tmp" files and their partial downloads.
     */
    public void clearUnusedFiles() {
        try {
            HashSet<String> keys = pendingKeys.getKeys();
            HashSet<String> filenames = new HashSet<>();
            for (String key : keys) {
                File file = getCacheFile(key);
                filenames.add(file.getAbsolutePath());
                // The partial ".tmp" file is kept too, so a running download is not removed
                // mid-write.
                filenames.add(getTmpFile(key).getAbsolutePath());
            }

            FileUtils.deleteFiles(cacheDir, new ExcludingFileFilter(this, filenames));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void prepareCacheDir() {
        synchronized (lock) {
            scanning.set(true);

            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            } else {
                // remove leftovers of interrupted downloads
                try {
                    FileUtils.deleteFiles(cacheDir, new TmpFileFilter(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            scanning.set(false);
            // Wakes every fetchStream caller that is waiting in its scanning loop.
            lock.notifyAll();
        }
    }

    /**
     * Only logs when there is no active connection; construction continues either way.
     */
    private void checkNetwork(Context context) {
        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            Logger.error("HttpQueryWithCache", "checkConnection - no connection found");
        }
    }

    public ImageDiskCache(Context context) {
        checkNetwork(context);
        cacheDir = CacheUtils.getDiskCacheDir(context, ".images");
    }

    public File getCacheFile(String url) {
        String key = CacheUtils.hashKeyForDisk(url);
        // The hex name gets a ".jpg" suffix whatever the stored format is; getTmpFile uses the
        // same name with ".tmp", so a URL's two files differ only in suffix.
        return new File(cacheDir, File.separator + key + ".jpg");
    }

    public File getTmpFile(String url) {
        String key = CacheUtils.hashKeyForDisk(url);
        return new File(cacheDir, File.separator + key + ".tmp");
    }

    /**
     * Returns an open stream that the caller must close, or null when the file is absent or empty,
     * or when the download or rename fails.
     */
    public FileInputStream fetchStream(String url) {
        FileInputStream stream = null;
        Logger.debug("HttpQueryWithCache", "HttpQueryWithCache.getFromRemote - " + url);
        long timestamp = System.currentTimeMillis();

        // wait until the cache directory has been prepared
        synchronized (lock) {
            while (scanning.get()) {
                try {
                    // An interrupt is logged, and the loop keeps waiting until scanning is false.
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        stream = getFromLocal(url);
        if (stream != null) {
            return stream;
        }

        if (pendingKeys.beginProcessing(url)) {
            // download into a temporary file, then move it into place
            File file = getTmpFile(url);
            FileOutputStream os = null;
            boolean success = false;
            try {
                os = new FileOutputStream(file);
                success = downloader.downloadToStream(url, os);
                // Closed before renaming, so the finished file is complete on disk when it moves
                // into place.
                os.close();

                if (!success) {
                    // The finally block still runs on this return, deleting the partial file and
                    // finishing the key.
                    return null;
                }

                File cacheFile = getCacheFile(url);
                success = file.renameTo(cacheFile);
                // Marks the stream as closed so that the finally block does not close it again.
                os = null;
                if (success) {
                    stream = new FileInputStream(cacheFile);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (!success)
                    file.delete();

                // Runs on every path out of the download, including the early return and
                // exceptions.
                pendingKeys.finish(url);
            }
        } else {
            // beginProcessing returned false, so this caller reads the cache again through
            // getFromLocal instead of downloading.
            stream = getFromLocal(url);
        }

        Logger.debug("HttpQueryWithCache", "HttpQueryWithCache.getFromRemote - " + url + ", cost = " + (System.currentTimeMillis() - timestamp));

        return stream;
    }

    private FileInputStream getFromLocal(String url) {
        long timestamp = System.currentTimeMillis();

        pendingKeys.waitUntilNotInProcessing(url);

        File file = getCacheFile(url);
        if (file.exists()) {
            // A zero-length file is treated as a miss and yields null rather than an empty stream.
            if (0 == file.length()) {
                Logger.debug("HttpQueryWithCache", "HttpQueryWithCache.getFromLocal - empty");
            } else {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public void flushCache() {
        // all cache actions are directly on disk, so it's a NOP;
    }

    public void closeCache() {
        // all cache actions are directly on disk, so it's a NOP;
    }
}
