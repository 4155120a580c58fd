package com.wellatro.ftvideopreloader;

import b.f.a.a_2;
import b.f.b.k;

import java.util.concurrent.CopyOnWriteArrayList;

final class ListenersFactory extends k implements a_2 {
    public static final ListenersFactory INSTANCE = new ListenersFactory();

    /**
     * A copy-on-write list, so listeners can be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList<PreloadListener> createListeners() {
        return new CopyOnWriteArrayList<>();
    }

    ListenersFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createListeners();
    }
}
