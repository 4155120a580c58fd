/*
 * Public entry point of the video clip feature, reached through a lazily created singleton. Its
 * methods forward to CameraContext for shared state and to YDVideoEditManager for editing, so init
 * must be called with a Context before the Context-backed CameraContext helpers work. The listener
 * given to chooseScene is stored in CameraContext, while videoEditWithUri passes its listener
 * straight to the edit manager.
 */
package com.wellatro.yac.ftvideoclip;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.wellatro.yac.ftvideoclip.listener.AudioAction;
import com.wellatro.yac.ftvideoclip.listener.TemplateAction;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.utils.FileUtil;
import com.wellatro.yac.ftvideoclip.videoedit.YDVideoEditManager;

public final class FtVideoClip {

    public static final Companion Companion = new Companion();
    // Singleton instance, created on first access.
    private static final Lazy INSTANCE$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FtVideoClipFactory.INSTANCE);

    public static final class Companion {
        private Companion() {}

        public final FtVideoClip getINSTANCE() {
            // SYNCHRONIZED mode means concurrent first calls still yield one instance built by
            // FtVideoClipFactory.
            Lazy delegate = FtVideoClip.INSTANCE$delegate;
            Companion companion = FtVideoClip.Companion;
            return (FtVideoClip) delegate.getValue();
        }
    }

    public final void init(Context context) {
        // Gives the same Context first to CameraContext, which derives the cache paths, then to
        // the edit manager.
        CameraContext.INSTANCE.init(context);
        YDVideoEditManager.Companion.getInstance().init(context);
    }

    public final void showLog(boolean switchLog) {
        CameraContext.INSTANCE.showLog(switchLog);
    }

    public final void setClipVideoMaxTime(long clipVideoMaxTime) {
        CameraContext.INSTANCE.setClipVideoMaxTime(clipVideoMaxTime);
    }

    private final void setThemeAction(TemplateAction templateAction) {
    }

    private final void setAudioAction(AudioAction audioAction) {
    }

    public final void chooseScene(Context context, VideoClipListener videoClipListener) {
        CameraContext.INSTANCE.chooseScene(context);
        // The listener is stored after the start request and replaces any listener kept from an
        // earlier call.
        CameraContext.INSTANCE.setVideoClipListener(videoClipListener);
    }

    public final void cleanCache() {
        // Deletes the three cache directories whose paths CameraContext.init derived.
        FileUtil.INSTANCE.deleteDir(CameraContext.INSTANCE.getVideoDir());
        FileUtil.INSTANCE.deleteDir(CameraContext.INSTANCE.getVideoEditDir());
        FileUtil.INSTANCE.deleteDir(CameraContext.INSTANCE.getVideoTemporaryDir());
    }

    public final void videoEditWithUri(Activity activity, Uri videoUri, VideoClipListener videoClipListener) {
        YDVideoEditManager.Companion.getInstance().startVideoEdit(activity, videoUri, videoClipListener);
    }

    public final TemplateAction getThemeAction() {
        return CameraContext.INSTANCE.getTemplateAction();
    }

    public final AudioAction getAudioAction() {
        return CameraContext.INSTANCE.getAudioAction();
    }

    /**
     * Static shortcut to Companion.getINSTANCE that returns the same lazily created object.
     */
    public static final FtVideoClip getINSTANCE() {
        return Companion.getINSTANCE();
    }
}
