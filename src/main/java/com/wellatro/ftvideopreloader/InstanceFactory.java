/*
 * Lazy initializer for the VideoPreloader singleton: it first checks that VideoPreloader.init has
 * stored a context, throwing a RuntimeException otherwise, and only then calls the constructor.
 */
package com.wellatro.ftvideopreloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public final VideoPreloader createInstance() {
        VideoPreloader.Companion.ensureInitialized(VideoPreloader.companion);
        return new VideoPreloader((DefaultConstructorMarker) null);
    }

    InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createInstance();
    }
}
