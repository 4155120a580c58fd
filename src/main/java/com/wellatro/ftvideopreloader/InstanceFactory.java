package com.wellatro.ftvideopreloader;

import b.f.a.a_2;
import b.f.b.g;
import b.f.b.k;

final class InstanceFactory extends k implements a_2 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    /**
     * Checks init() before construction, so a missing context fails with the init message.
     */
    public final VideoPreloader createInstance() {
        VideoPreloader.Companion.ensureInitialized(VideoPreloader.companion);
        return new VideoPreloader((g) null);
    }

    InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createInstance();
    }
}
