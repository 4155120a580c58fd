/*
 * Entry point for preloading videos through a local caching proxy. init must run first to store
 * the application context; getInstance then creates one shared instance, whose constructor builds
 * the default config and passes it, with the listener list, to a lazily created Downloader.
 * preload starts the proxy server on first use before handing the URL to the Downloader, which
 * asks this class for proxy URLs. reconfigure replaces the config and restarts the proxy server,
 * but only while no download is in flight.
 */
package com.wellatro.ftvideopreloader;

import android.content.Context;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPreloader {
    private static boolean showLog = false;
    public static final Companion companion = new Companion();
    /**
     * SYNCHRONIZED lazy, so concurrent first calls construct one instance; if the constructor
     * throws because init was not called, nothing is cached and a later call tries again.
     */
    private static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    /**
     * Application context set by init; null until then, which makes checkInitialized throw.
     */
    private static Context context;
    private final Lazy listeners$delegate;
    private final Lazy downloader$delegate;
    /**
     * Created by the first preload or by reconfigure; until then getProxyUrl throws.
     */
    private com.danikula.videocache.HttpProxyCacheServer proxyServer;
    private PreloaderConfig config;

    private VideoPreloader() {
        companion.checkInitialized();
        config = new PreloaderConfig.Builder(context).build();
        listeners$delegate = LazyKt.lazy(ListenersFactory.INSTANCE);
        downloader$delegate = LazyKt.lazy(DownloaderFactory.INSTANCE);
        // Calling getDownloader here creates the Downloader inside the constructor, so it has a
        // config before any download.
        getDownloader().setConfig(config);
        getDownloader().setListeners(getListeners());
    }

    public VideoPreloader(DefaultConstructorMarker marker) {
        this();
    }

    public static final Context getContext() {
        return context;
    }

    public static final void setContext(Context context) {
        VideoPreloader.context = context;
    }

    /**
     * Built from the current config's directory, name generator, disk usage and header injector,
     * the same directory and generator Downloader uses to find already cached files.
     */
    private final com.danikula.videocache.HttpProxyCacheServer createProxyServer() {
        com.danikula.videocache.HttpProxyCacheServer proxyServer = new com.danikula.videocache.HttpProxyCacheServer.Builder(context)
                .cacheDirectory(config.getCacheDirectory())
                .fileNameGenerator(config.getFileNameGenerator())
                .diskUsage(config.getDiskCache())
                .headerInjector(config.getHeaderInjector())
                .build();
        Intrinsics.checkExpressionValueIsNotNull(proxyServer, "HttpProxyCacheServer.Bui…tor)\n            .build()");
        return proxyServer;
    }

    /**
     * 修改配置并重启ProxyServer
     * 正在下载时修改配置，按无效处理
     */
    public final void reconfigure(PreloaderConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        // A config change during downloads is dropped with no error returned.
        if (getDownloader().hasActiveDownloads()) return;
        this.config = config;
        try {
            com.danikula.videocache.HttpProxyCacheServer server = proxyServer;
            if (server != null) server.shutdown();
            // The Downloader gets the new config before the new server starts, so its cached-file
            // lookups match the new server's directory and names.
            getDownloader().setConfig(this.config);
            proxyServer = createProxyServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外部提供 ProxyServer 代理转接后的 URL
     *
     * @param url 视频源或音频源等
     */
    public final String getProxyUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        com.danikula.videocache.HttpProxyCacheServer server = proxyServer;
        if (server != null) {
            String proxyUrl = server.getProxyUrl(url);
            if (proxyUrl != null) {
                return proxyUrl;
            }
        }
        throw new RuntimeException("HttpProxyCacheServer 没有初始化");
    }

    /**
     * 添加预加载视频source
     *
     * @param callback 进度回调
     */
    public void preload(String url, Function3<? super Integer, ? super Long, ? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Only the first preload creates the server; later calls reuse it.
        if (proxyServer == null) {
            proxyServer = createProxyServer();
        }
        getDownloader().download(url, callback);
    }

    /**
     * 停止下载
     */
    public void stopAll() {
        getDownloader().stopAll();
    }

    /**
     * 清空视频缓存
     */
    public void clearCache() {
        // Throws a RuntimeException if init has not been called.
        Companion.ensureInitialized(companion);
        FileUtils.Companion fileUtils = FileUtils.companion;
        fileUtils.clearCache(context);
    }

    public static final void init(Context context) {
        companion.init(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * 供同包的其他类检查初始化
         */
        public static final void ensureInitialized(Companion companion) {
            companion.checkInitialized();
        }

        /**
         * 检查初始化
         */
        private final void checkInitialized() {
            if (VideoPreloader.getContext() == null) {
                throw new RuntimeException("请先调用初始化函数,确保context 不为空");
            }
        }

        /**
         * 初始化函数
         */
        public final void init(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Only the application context is kept, so the singleton does not hold on to an
            // Activity passed here.
            VideoPreloader.setContext(context.getApplicationContext());
        }

        /**
         * 是否打印log
         */
        public final void setShowLog(boolean isShow) {
            Logger.companion.setShowLog(isShow);
            VideoPreloader.showLog = isShow;
        }

        public final VideoPreloader getInstance() {
            return ((VideoPreloader) VideoPreloader.instance.getValue());
        }

    }

    private Downloader getDownloader() {
        return (Downloader) downloader$delegate.getValue();
    }

    private CopyOnWriteArrayList<PreloadListener> getListeners() {
        return (CopyOnWriteArrayList<PreloadListener>) listeners$delegate.getValue();
    }
}
