/*
 * Supplies, through its one shared INSTANCE used as a Kotlin lazy initializer, the empty
 * thread-safe map in which Downloader tracks in-flight calls by URL.
 */
package com.wellatro.ftvideopreloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.Call;

import java.util.concurrent.ConcurrentHashMap;

final class ActiveCallsFactory extends Lambda implements Function0 {
    public static final ActiveCallsFactory INSTANCE = new ActiveCallsFactory();

    public final ConcurrentHashMap<String, Call> createActiveCalls() {
        return new ConcurrentHashMap<>();
    }

    ActiveCallsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createActiveCalls();
    }
}
