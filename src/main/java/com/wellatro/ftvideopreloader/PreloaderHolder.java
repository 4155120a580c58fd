package com.wellatro.ftvideopreloader;

import b.e_2;
import b.f_2;

public final class PreloaderHolder {
    /**
     * Resolves to the same instance as VideoPreloader.companion.getInstance(). Downloader uses it
     * for proxy URLs.
     */
    private static final e_2 instance$delegate = f_2.a(InstanceLocator.INSTANCE);

    public static final VideoPreloader getInstance() {
        return (VideoPreloader)instance$delegate.getValue();
    }
}
