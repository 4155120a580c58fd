/*
 * Holds a static reference set to the FtVideoClip singleton when the class loads. After
 * setFtVideoClipManager swaps it, it may differ from what getINSTANCE returns.
 */
package com.wellatro.yac.ftvideoclip;

public final class FtVideoClipKt {

    private static FtVideoClip FtVideoClipManager = FtVideoClip.Companion.getINSTANCE();

    public static final FtVideoClip getFtVideoClipManager() {
        return FtVideoClipManager;
    }

    public static final void setFtVideoClipManager(FtVideoClip ftVideoClip) {
        FtVideoClipManager = ftVideoClip;
    }
}
