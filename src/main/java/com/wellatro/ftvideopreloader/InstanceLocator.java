package com.wellatro.ftvideopreloader;

import b.f.a.a_2;
import b.f.b.k;

final class InstanceLocator extends k implements a_2 {
    public static final InstanceLocator INSTANCE = new InstanceLocator();

    /**
     * Delegates to the companion, so the holder and the companion hand out one instance.
     */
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
