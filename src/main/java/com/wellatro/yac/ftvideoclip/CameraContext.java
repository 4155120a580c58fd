/*
 * Holds process-wide state for the video clip feature in static fields behind a single INSTANCE:
 * an application Context, three cache directory paths, callback objects, a cancel flag and a
 * maximum clip time. init must run first, because it stores the Context and derives the paths. The
 * Context-backed helpers call checkContext, so they throw a RuntimeException until init has been
 * given a non-null Context, and again after onDestroy clears it.
 */
package com.wellatro.yac.ftvideoclip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.Toast;

import com.wellatro.yac.ftvideoclip.listener.AudioAction;
import com.wellatro.yac.ftvideoclip.listener.TemplateAction;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;
import com.wellatro.yac.ftvideoclip.ui.ChooseSceneActivity;
import com.wellatro.yac.ftvideoclip.utils.LogUtil;

import java.io.File;

public final class CameraContext {

    /**
     * The instance holds no fields of its own, so every setter writes shared static state that all
     * callers see.
     */
    public static final CameraContext INSTANCE = new CameraContext();
    private static final String SUB_VIDEO_CLIP_DIR = "videoclip";
    private static final String SUB_VIDEO_EDIT_DIR = "videoedit";
    private static final String SUB_VIDEO_TEMPORARY_DIR = "temporary";
    private static AudioAction audioAction;
    /**
     * Default of 60 stays in effect until setClipVideoMaxTime replaces it.
     */
    private static long clipVideoMaxTime = 60L;
    private static Context context;
    /**
     * Shared flag that nothing here resets, so it keeps its last value until setCancel is called
     * again.
     */
    private static boolean isCancel;
    private static TemplateAction templateAction;
    private static VideoClipListener videoClipListener;
    /**
     * These paths are empty until init computes them, and init sets them back to empty when there
     * is no Context or no external cache dir.
     */
    private static String videoDir = "";
    private static String videoEditDir = "";
    private static String videoTemporaryDir = "";

    private CameraContext() {}

    public final boolean isCancel() {
        return isCancel;
    }

    public final void setCancel(boolean val) {
        isCancel = val;
    }

    public final String getVideoDir() {
        return videoDir;
    }

    public final void setVideoDir(String videoDir) {
        CameraContext.videoDir = videoDir;
    }

    public final TemplateAction getTemplateAction() {
        return templateAction;
    }

    public final void setTemplateAction(TemplateAction templateAction) {
        CameraContext.templateAction = templateAction;
    }

    public final VideoClipListener getVideoClipListener() {
        return videoClipListener;
    }

    public final void setVideoClipListener(VideoClipListener videoClipListener) {
        CameraContext.videoClipListener = videoClipListener;
    }

    public final AudioAction getAudioAction() {
        return audioAction;
    }

    public final void setAudioAction(AudioAction audioAction) {
        CameraContext.audioAction = audioAction;
    }

    public final long getClipVideoMaxTime() {
        return clipVideoMaxTime;
    }

    public final void setClipVideoMaxTime(long clipVideoMaxTime) {
        CameraContext.clipVideoMaxTime = clipVideoMaxTime;
    }

    public final String getVideoEditDir() {
        return videoEditDir;
    }

    public final void setVideoEditDir(String videoEditDir) {
        CameraContext.videoEditDir = videoEditDir;
    }

    public final String getVideoTemporaryDir() {
        return videoTemporaryDir;
    }

    public final void setVideoTemporaryDir(String videoTemporaryDir) {
        CameraContext.videoTemporaryDir = videoTemporaryDir;
    }

    public final void init(Context c) {
        context = c;
        String str = "";
        // Each path is the external cache dir plus a slash and a subfolder name, so a cache dir of
        // /data/cache gives /data/cache/videoclip. A null Context or a null external cache dir
        // leaves the path empty, and directories are only named here, not created.
        videoDir = context != null ? context.getExternalCacheDir() == null ? str : new StringBuilder()
                .append(context.getExternalCacheDir().getAbsolutePath())
                .append("/").append(SUB_VIDEO_CLIP_DIR).toString() : str;
        videoEditDir = context != null ? context.getExternalCacheDir() == null ? str : new StringBuilder()
                .append(context.getExternalCacheDir().getAbsolutePath())
                .append("/").append(SUB_VIDEO_EDIT_DIR).toString() : str;
        // Same rule as the two paths above, written as nested ifs, so str stays empty unless both
        // checks pass.
        if (context != null) {
            if (context.getExternalCacheDir() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                File externalCacheDir = context.getExternalCacheDir();
                str = stringBuilder.append(externalCacheDir.getAbsolutePath()).append("/").append(SUB_VIDEO_TEMPORARY_DIR).toString();
            }
        }
        videoTemporaryDir = str;
    }

    public final void showLog(boolean switchLog) {
        LogUtil.Companion.setShowLog(switchLog);
    }

    public final void chooseScene(Context context) {
        // Does not call checkContext and starts the activity from the caller's context rather than
        // the stored one.
        context.startActivity(new Intent(context, ChooseSceneActivity.class));
    }

    public final void onDestroy() {
        // After this, the guarded helpers throw and getContext returns null until init is called
        // again, while the stored paths are kept.
        context = null;
    }

    public final <T> T getSystemService(String name, Class<T> clazz) {
        checkContext();
        Context context = CameraContext.context;
        // The cast to T is unchecked, and clazz only fixes the type the caller receives.
        return (T) context.getSystemService(name);
    }

    private final void checkContext() {
        if (context == null) {
            throw new RuntimeException("请先初始化CameraContext");
        }
    }

    public final void showToast(String msg) {
        checkContext();
        Context context = CameraContext.context;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public final Resources getResources() {
        checkContext();
        Context context = CameraContext.context;
        Resources resources = context.getResources();
        return resources;
    }

    /**
     * Null when external storage is unavailable.
     */
    public final File getExternalCacheDir() {
        checkContext();
        Context context = CameraContext.context;
        return context.getExternalCacheDir();
    }

    public final PackageManager getPackManager() {
        checkContext();
        Context context = CameraContext.context;
        PackageManager packageManager = context.getPackageManager();
        return packageManager;
    }

    /**
     * Unlike the helpers above, this skips checkContext, so it returns null before init or after
     * onDestroy.
     */
    public final Context getContext() {
        return context;
    }
}
