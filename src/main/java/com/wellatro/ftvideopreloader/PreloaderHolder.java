/*
 * Caches the VideoPreloader singleton on the first getInstance call; Downloader uses it to obtain
 * proxy URLs.
 */
package com.wellatro.ftvideopreloader;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreloaderHolder {
    private static final Lazy instance$delegate = LazyKt.lazy(InstanceLocator.INSTANCE);

    public static final VideoPreloader getInstance() {
        return (VideoPreloader)instance$delegate.getValue();
    }
}
