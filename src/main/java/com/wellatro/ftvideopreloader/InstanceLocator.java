/*
 * Lazy initializer that forwards to VideoPreloader.companion.getInstance(), letting
 * PreloaderHolder cache that same singleton in its own lazy field.
 */
package com.wellatro.ftvideopreloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceLocator extends Lambda implements Function0 {
    public static final InstanceLocator INSTANCE = new InstanceLocator();

    public final VideoPreloader getInstance() {
        return VideoPreloader.companion.getInstance();
    }

    InstanceLocator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getInstance();
    }
}
