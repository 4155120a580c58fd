/*
 * Lazy initializer producing the empty copy-on-write listener list that VideoPreloader creates
 * once and hands to its Downloader, so both hold the same list.
 */
package com.wellatro.ftvideopreloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CopyOnWriteArrayList;

final class ListenersFactory extends Lambda implements Function0 {
    public static final ListenersFactory INSTANCE = new ListenersFactory();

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
