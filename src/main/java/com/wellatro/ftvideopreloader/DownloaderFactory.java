/*
 * Lazy initializer that builds a new Downloader; VideoPreloader passes INSTANCE to LazyKt.lazy, so
 * each preloader gets one Downloader, created on first access.
 */
package com.wellatro.ftvideopreloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloaderFactory extends Lambda implements Function0 {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    public final Downloader createDownloader() {
        return new Downloader();
    }

    DownloaderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createDownloader();
    }
}
