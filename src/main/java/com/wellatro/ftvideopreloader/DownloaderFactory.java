package com.wellatro.ftvideopreloader;

import b.f.a.a_2;
import b.f.b.k;

final class DownloaderFactory extends k implements a_2 {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    /**
     * Each VideoPreloader builds its own Downloader from this factory; none is shared.
     */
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
