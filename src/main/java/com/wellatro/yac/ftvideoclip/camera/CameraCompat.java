/*
 * Picks a camera implementation by Android API level and forwards each ICamera call to it.
 * initCamera chooses InterimCamera below API 24 (N) and NewCamera otherwise, stores it in a static
 * field and initializes it. Every other method passes its arguments and callbacks straight through
 * and returns the delegate's result, so initCamera must run before any of them.
 */
package com.wellatro.yac.ftvideoclip.camera;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice;

/**
 * 兼容类，API 24 以下使用 InterimCamera，24 及以上使用 NewCamera
 */
public final class CameraCompat implements ICamera {

    private CameraCompat(){  }

    /**
     * Static, so it is shared across all callers. It is null until initCamera runs, so any
     * forwarding call made earlier throws NullPointerException.
     */
    private static ICamera camera;
    /**
     * The one facade instance; the private constructor keeps others from creating more.
     */
    public static final CameraCompat INSTANCE = new CameraCompat();

    @Override
    public void initCamera() {
        // Exactly one branch runs. For example, SDK_INT 23 selects InterimCamera, and 24 or higher
        // selects NewCamera. Each call replaces the stored delegate with a fresh, initialized
        // instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            camera = new InterimCamera();
            camera.initCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            camera = new NewCamera();
            camera.initCamera();
        }
    }

    /**
     * Callbacks go to the delegate unchanged; this class adds no threading or error handling of
     * its own.
     */
    @Override
    public void openCamera(Integer maxWidth, Integer maxHeight, float mRatio, Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onSuccess) {
        camera.openCamera(maxWidth, maxHeight, mRatio, onSuccess);
    }

    @Override
    public void startPreview(SurfaceTexture surface) {
        camera.startPreview(surface);
    }

    @Override
    public void startRecord(String path, Function1<? super Boolean, Unit> onSuccess) {
        camera.startRecord(path, onSuccess);
    }

    @Override
    public boolean canStartRecord() {
        return camera.canStartRecord();
    }

    @Override
    public void pause() {
        camera.pause();
    }

    @Override
    public void resume() {
        camera.resume();
    }

    @Override
    public void stopRecord(Function1<? super VideoSlice, Unit> onSuccess) {
        camera.stopRecord(onSuccess);
    }

    @Override
    public void switchCamera() {
        camera.switchCamera();
    }

    @Override
    public void configureTransform(int viewWidth, int viewHeight, int degree, Matrix matrix) {
        camera.configureTransform(viewWidth, viewHeight, degree, matrix);
    }

    @Override
    public void releaseCamera() {
        camera.releaseCamera();
    }

    @Override
    public boolean canSwitchCamera() {
        return camera.canSwitchCamera();
    }

    @Override
    public void switchFlash() {
        camera.switchFlash();
    }

    @Override
    public boolean isFacingBack() {
        return camera.isFacingBack();
    }

    @Override
    public boolean isFlashOpen() {
        return camera.isFlashOpen();
    }

    @Override
    public boolean canOpenFlash() {
        return camera.canOpenFlash();
    }
}
