/*
 * Holds the settings shared by the local proxy cache server and Downloader: cache directory,
 * file-name generator, disk-usage policy, source info storage, header injector and the preload
 * size limit. Builder fills every field with a default derived from a context, and only the
 * preload limit can be replaced before build() copies the values into a new config. VideoPreloader
 * builds a default config at startup and can swap in another through reconfigure.
 */
package com.wellatro.ftvideopreloader;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * 文件缓存配置类
 */
public final class PreloaderConfig {

    private File cacheDirectory;
    private com.danikula.videocache.file.FileNameGenerator fileNameGenerator;
    private com.danikula.videocache.file.DiskUsage diskCache;
    private com.danikula.videocache.sourcestorage.SourceInfoStorage sourceInfoStorage;
    private com.danikula.videocache.headers.HeaderInjector headerInjector;
    /**
     * Decides when Downloader stops reading a preload; it is consulted after every chunk with the
     * bytes read so far and the response's content length.
     */
    private CacheLimit videoCache;

    private PreloaderConfig(File cacheDirectory, com.danikula.videocache.file.FileNameGenerator fileNameGenerator, com.danikula.videocache.file.DiskUsage diskCache, com.danikula.videocache.sourcestorage.SourceInfoStorage sourceInfoStorage, com.danikula.videocache.headers.HeaderInjector headerInjector, CacheLimit videoCache) {
        this.cacheDirectory = cacheDirectory;
        this.fileNameGenerator = fileNameGenerator;
        this.diskCache = diskCache;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        this.videoCache = videoCache;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public com.danikula.videocache.file.FileNameGenerator getFileNameGenerator() {
        return fileNameGenerator;
    }

    public com.danikula.videocache.file.DiskUsage getDiskCache() {
        return diskCache;
    }

    public com.danikula.videocache.headers.HeaderInjector getHeaderInjector() {
        return headerInjector;
    }

    public CacheLimit getVideoCache() {
        return videoCache;
    }

    public static final class Builder {
        private final Context context;
        private File cacheDirectory;
        private com.danikula.videocache.file.FileNameGenerator fileNameGenerator;
        private com.danikula.videocache.file.DiskUsage diskCache;
        private com.danikula.videocache.sourcestorage.SourceInfoStorage sourceInfoStorage;
        private com.danikula.videocache.headers.HeaderInjector headerInjector;
        private CacheLimit videoCache;

        /**
         * Evaluated in int arithmetic: 1024 * 1024 * 1024 = 1073741824, which still fits below
         * Integer.MAX_VALUE; a product of 2 GiB or more would overflow before widening to long.
         */
        private final long DEFAULT_MAX_SIZE = 1024 * 1024 * 1024;

        public Builder(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
            // Default directory is ft_video_cache under the external cache directory, resolved
            // through FileUtils.
            this.cacheDirectory = FileUtils.companion.getCacheDir(this.context.getApplicationContext());
            this.fileNameGenerator = new com.danikula.videocache.file.Md5FileNameGenerator();
            // Default disk usage limits the whole cache by total size to DEFAULT_MAX_SIZE.
            this.diskCache = new com.danikula.videocache.file.TotalSizeLruDiskUsage(DEFAULT_MAX_SIZE);
            this.sourceInfoStorage = com.danikula.videocache.sourcestorage.SourceInfoStorageFactory.newSourceInfoStorage(this.context.getApplicationContext());
            this.headerInjector = new com.danikula.videocache.headers.EmptyHeadersInjector();
            // Default preload limit is 300 * 1024 = 307200 bytes, so each preload stops after
            // about 300 KiB of a video.
            this.videoCache = new SizeLimit(300 * 1024);
        }

        /**
         * 自行设定缓存策略
         */
        public Builder setVideoCache(CacheLimit videoCache) {
            Intrinsics.checkParameterIsNotNull(videoCache, "videoCache");
            this.videoCache = videoCache;
            return this;
        }

        public PreloaderConfig build() {
            return new PreloaderConfig(cacheDirectory, fileNameGenerator, diskCache, sourceInfoStorage, headerInjector, videoCache);
        }

        /**
         * Equality, hash and text use only the context, so two builders for the same context are
         * equal even if their videoCache differs.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Builder)) return false;

            Builder builder = (Builder) o;

            return Intrinsics.areEqual(context, builder.context);
        }

        @Override
        public int hashCode() {
            return context != null ? context.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Builder(context=" + context + ")";
        }
    }
}
