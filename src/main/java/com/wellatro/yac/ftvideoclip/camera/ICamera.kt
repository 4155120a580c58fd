/*
 * Declares the camera backend contract: open a camera at a requested size and aspect ratio, render
 * preview into a SurfaceTexture, record to a file path and hand back the recorded piece as a
 * VideoSlice, and toggle lens and flash with matching capability checks.
 */
package com.wellatro.yac.ftvideoclip.camera

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import com.wellatro.yac.ftvideoclip.ui.camera.VideoSlice

/**
 * The callbacks themselves may be null; stopRecord(null) stops without reporting the slice.
 */
interface ICamera {

    fun initCamera()

    fun resume()

    fun pause()

    /**
     * 启动预览
     * @param surfaceTexture
     */
    fun startPreview(surfaceTexture: SurfaceTexture)


    // 开启相机预览，设置分辨率大小，动态调整宽高
    fun openCamera(width: Int? = null, height: Int? = null, ratio: Float,callback: ((screenW: Int, screenH: Int, showTips: Boolean) -> Unit)?=null)

    fun releaseCamera()


    fun switchCamera()

    fun switchFlash()

    fun isFlashOpen(): Boolean

    fun isFacingBack(): Boolean


    // 开始录制
    fun startRecord(path:String, callback: ((startSuccess: Boolean) -> Unit)?)

    // 录制结束
    fun stopRecord(callback: ((videoSlice: VideoSlice) -> Unit)?)


    /**
     * 纹理显示类型，如：CenterCrop、CenterInside等
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int, rotation: Int, matrix: Matrix)



    /**
     * Capability queries that callers can check before calling switchCamera, switchFlash and
     * startRecord.
     */
    fun canSwitchCamera(): Boolean

    fun canOpenFlash(): Boolean

    fun canStartRecord(): Boolean


}
