package com.wellatro.yac.ftvideoclip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the singleton instance for the lazy delegate in FtVideoClip.
final class FtVideoClipFactory extends Lambda<FtVideoClip> implements Function0<FtVideoClip> {

    public static final FtVideoClipFactory INSTANCE = new FtVideoClipFactory();
    FtVideoClipFactory() {
        super(0);
    }

    /**
     * The lazy delegate calls this once. Calling it directly builds a separate FtVideoClip outside
     * the singleton.
     */
    @Override
    public final FtVideoClip invoke() {
        return new FtVideoClip();
}}
