/*
 * Downloads the first part of a video through the local proxy so the proxy caches it, reporting
 * progress both to a main-thread handler and to an optional caller callback. download resolves the
 * proxy URL. A non-http result is treated as an already cached file and reported complete at once;
 * otherwise an OkHttp call is recorded in activeCalls under the original URL and enqueued.
 * DownloadCallback reads the body in 512-byte chunks, throttles reports, stops once the config's
 * CacheLimit is reached, and frees the URL when it ends, while stopAll cancels everything and
 * clears the map.
 */
package com.wellatro.ftvideopreloader;

import android.os.Looper;
import android.os.Message;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 视频下载工具类
 */
public final class Downloader {
    private final Lazy client$delegate;
    /**
     * Receives every DownloadProgress as a message with what = 100, on the main looper.
     */
    private final VideoCacheHandler handler;
    /**
     * Maps the original URL to its in-flight call; an entry exists from just before enqueue until
     * the call fails, finishes or stopAll clears the map.
     */
    private final Lazy activeCalls$delegate;
    /**
     * Set by VideoPreloader before any download; the cached-file path and the per-chunk limit
     * check both read it.
     */
    private PreloaderConfig config;
    private CopyOnWriteArrayList<PreloadListener> listeners;

    public static final Companion companion = new Companion();

    public Downloader() {
        client$delegate = LazyKt.lazy(HttpClientFactory.INSTANCE);
        handler = new VideoCacheHandler(this, Looper.getMainLooper());
        activeCalls$delegate = LazyKt.lazy(ActiveCallsFactory.INSTANCE);
    }

    public final void setListeners(CopyOnWriteArrayList<PreloadListener> listeners) {
        this.listeners = listeners;
    }

    public final CopyOnWriteArrayList<PreloadListener> getListeners() {
        return this.listeners;
    }

    /**
     * Message payload: progress is a percentage, size the bytes cached so far, result false when
     * the download failed.
     */
    public static final class DownloadProgress {
        private String url;
        private int progress;
        private long size;
        private boolean result;

        public DownloadProgress(String url, int progress, long size, boolean result) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
            this.progress = progress;
            this.size = size;
            this.result = result;
        }

        public final String getUrl() {
            return this.url;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final long getSize() {
            return this.size;
        }

        public final boolean getResult() {
            return this.result;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private OkHttpClient getClient() {
        return (OkHttpClient) client$delegate.getValue();
    }

    private ConcurrentHashMap<String, Call> getActiveCalls() {
        return (ConcurrentHashMap<String, Call>) activeCalls$delegate.getValue();
    }

    public final void download(final String url, Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Throws if VideoPreloader has not created the proxy server yet; preload creates it before
        // calling here.
        String proxyUrl = PreloaderHolder.getInstance().getProxyUrl(url);
        // A proxy URL not starting with http is taken to mean the whole file is already cached, so
        // no request is made.
        if (!StringsKt.startsWith(proxyUrl, "http", false)) {
            PreloaderConfig currentConfig = this.config;
            if (currentConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
            }

            File parentFile = currentConfig.getCacheDirectory();
            currentConfig = this.config;
            if (currentConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
            }

            com.danikula.videocache.file.FileNameGenerator fileNameGenerator = currentConfig.getFileNameGenerator();
            // The name comes from the original URL through the same generator the proxy server is
            // built with, so it points at that server's cache file.
            File file = new File(parentFile, fileNameGenerator.generate(url));
            // Locks on this Downloader like the network reporter does, so caller callbacks from
            // different threads do not run at the same time.
            synchronized (this) {
                if (callback != null) {
                    callback.invoke(100, file.length(), true);
                }
            }
            // Unlike the network path, here the callback runs before the message is sent.
            Message message = Message.obtain();
            message.what = 100;
            long length = file.length();
            message.obj = new DownloadProgress(url, 100, length, true);
            this.handler.sendMessage(message);
            return;
        }
        // A URL already in flight is only logged; its callback is not invoked for this request.
        if (getActiveCalls().get(url) != null) {
            Logger.companion.logError("VideoDownload", "该条视频正在缓存中，请勿重复添加！");
        } else {
            // The request targets the proxy URL, so the bytes pass through the local proxy server.
            Request request = (new Request.Builder()).url(proxyUrl).build();
            Call call = getClient().newCall(request);
            getActiveCalls().put(url, call);
            // Turns each report into a main-thread message plus a locked call to the caller's
            // callback.
            Function3 reporter = (Function3) (new Function3() {
                public Object invoke(Object progress, Object size, Object result) {
                    reportProgress(((Number) progress).intValue(), ((Number) size).longValue(), ((Boolean) result).booleanValue());
                    return Unit.INSTANCE;
                }

                public void reportProgress(int progress, long size, boolean result) {
                    Message msg = Message.obtain();
                    msg.what = 100;
                    msg.obj = new DownloadProgress(url, progress, size, result);
                    Downloader.this.handler.sendMessage(msg);
                    synchronized (Downloader.this) {
                        if (callback != null) {
                            callback.invoke(progress, size, result);
                        }
                    }
                }
            });
            call.enqueue(new Downloader.DownloadCallback(url, reporter));
        }
    }

    /**
     * cancelAll affects every call on this client; the cancelled calls then end in onFailure or in
     * the catch of onResponse. Clearing the map at once makes hasActiveDownloads false before
     * those callbacks run.
     */
    public final void stopAll() {
        getClient().dispatcher().cancelAll();
        getActiveCalls().clear();
    }

    public final void setConfig(PreloaderConfig cfg) {
        Intrinsics.checkParameterIsNotNull(cfg, "config");
        this.config = cfg;
    }

    /**
     * VideoPreloader.reconfigure refuses to change the config while this is true.
     */
    public final boolean hasActiveDownloads() {
        return getActiveCalls().size() != 0;
    }

    public final class DownloadCallback implements Callback {
        private final String url;
        private Function3<? super Integer, ? super Long, ? super Boolean, Unit> progressCallback;
        /**
         * Starts at 0, so the first chunk that passes the limit check is reported.
         */
        private long lastUpdateTime;

        public DownloadCallback(String url, Function3<? super Integer, ? super Long, ? super Boolean, Unit> progressCallback) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            this.url = url;
            this.progressCallback = progressCallback;
        }

        /**
         * Reports 0%, 0 bytes and failure, then frees the URL for a new download.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(e, "e");
            Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback = this.progressCallback;
            if (callback != null) {
                callback.invoke(0, 0L, false);
            }

            Downloader.this.getActiveCalls().remove(this.url);
        }

        @Override
        public void onResponse(Call call, Response response) {
            // Declared outside the try, like downloaded, so the catch can report the last
            // percentage and byte count reached.
            int progress = 0;

            try {
                long downloaded = 0;

                try {
                    // An error status, such as 404 or 500, is a failure; its body is not the video.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }

                    // A null body becomes a NullPointerException, which the catch below reports as
                    // a failure.
                    ResponseBody body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }

                    InputStream is = body.byteStream();
                    body = response.body();
                    if (body == null) {
                        Intrinsics.throwNpe();
                    }

                    long total = body.contentLength();
                    byte[] buffer = new byte[512];

                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        downloaded += len;
                        // Float percentage truncated to int: 153600 of 614400 bytes gives 25.
                        progress = (int)((float)downloaded * 100 / (float)total);
                        Logger.companion.logDebug("VideoDownload", "progress " + progress + " , current " + downloaded + " , total " + total);
                        // Checked after every chunk; with the default SizeLimit of 307200 bytes
                        // this is true once 600 full 512-byte chunks have arrived. It reports
                        // success with the current percentage and returns, leaving the rest
                        // unread, and the finally block still runs.
                        if (Downloader.this.config.getVideoCache().isExceeded(downloaded, total)) {
                            Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback = this.progressCallback;
                            if (callback != null) {
                                callback.invoke(progress, downloaded, true);
                            }

                            return;
                        }

                        long now = System.currentTimeMillis();
                        long lastUpdate = this.lastUpdateTime;
                        // Reports only when more than 500 ms have passed since the last report.
                        if (now - lastUpdate > (long)500) {
                            this.lastUpdateTime = now;
                            Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback = this.progressCallback;
                            if (callback != null) {
                                callback.invoke(progress, downloaded, true);
                            }
                        }
                    }

                    // End of stream reports 100% whatever the computed value was.
                    Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback = this.progressCallback;
                    if (callback != null) {
                        callback.invoke(100, downloaded, true);
                    }
                } catch (Exception e) {
                    Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback = this.progressCallback;
                    if (callback != null) {
                        callback.invoke(progress, downloaded, false);
                    }

                    String message = e.getMessage();
                    // A null message is logged as an empty string, since logInfo rejects null.
                    if (message == null) {
                        message = "";
                    }

                    Logger.companion.logInfo("VideoDownload", message);
                }
            } finally {
                // Runs on every outcome, including the early return at the limit, so the URL can
                // be downloaded again and the body is closed.
                Downloader.this.getActiveCalls().remove(this.url);
                ResponseBody body = response.body();
                if (body != null) {
                    Util.closeQuietly(body);
                }

            }
        }
    }
}
