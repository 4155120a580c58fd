package com.wellatro.ftvideopreloader;

import b.f.a.a_2;
import b.f.b.k;

import java.util.HashMap;

final class ActiveCallsFactory extends k implements a_2 {
    public static final ActiveCallsFactory INSTANCE = new ActiveCallsFactory();

    /**
     * Maps a source URL to its running call. Any entry blocks a duplicate download of that URL and
     * turns reconfigure() into a no-op.
     */
    public final HashMap<String, d.h> createActiveCalls() {
        return new HashMap<>();
    }

    ActiveCallsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createActiveCalls();
    }
}
