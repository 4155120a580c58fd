/*
 * A video sink that rewrites texture frames in place, adding beauty filtering and/or a watermark
 * before the frames go on. onFrame drops non-texture frames and every frame after dispose().
 * processFrame renders into an RGBA framebuffer, resized when the frame size changes, then marks
 * the incoming buffer as RGB and points it at the framebuffer texture. With a beauty processor,
 * the beauty pass writes the frame and the watermark is drawn over it; without one, a valid
 * watermark first triggers a plain copy of the frame. Beauty settings are staged by
 * setBeautySetting and applied on the next frame, and the GL work in initBeauty, onFrame and
 * release needs a current GL context.
 */
package com.qiniu.droid.rtc.processing;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.beauty.BeautyProcessor;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.util.AppUtils;
import com.qiniu.droid.rtc.util.BeautyFeatureSwitch;
import com.qiniu.droid.rtc.model.QNVideoWaterMark;

import org.webrtc.GlRectDrawer;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.Logging;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;
import org.webrtc.VideoSink;
import org.webrtc.YuvConverter;

public class VideoProcessor implements VideoSink {

    private final Context context;

    /**
     * Null unless initBeauty() created it; whether it exists decides which branch of processFrame
     * runs.
     */
    private BeautyProcessor beautyProcessor;
    /**
     * Offscreen RGBA target shared by both branches; its texture replaces the frame's texture.
     */
    private GlTextureFrameBuffer frameBuffer;

    private QNBeautySetting beautySetting;
    private boolean disposed = false;
    /**
     * Size the framebuffer was last set to; release() resets it to 0 so the next frame sizes the
     * framebuffer again.
     */
    private int width;
    private int height;
    /**
     * Volatile because setBeautySetting may run on another thread than onFrame; it is cleared on
     * the frame thread before the setting is applied.
     */
    private volatile boolean beautyDirty = false;

    private WaterMarkProcessor waterMarkProcessor;
    private VideoFrameDrawer frameDrawer;
    private GlRectDrawer rectDrawer;
    private YuvConverter yuvConverter;

    public VideoProcessor(Context context) {
        this.context  = context;
        frameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
        waterMarkProcessor = new WaterMarkProcessor();
        frameDrawer = new VideoFrameDrawer();
        rectDrawer = new GlRectDrawer();
        yuvConverter = new YuvConverter();
    }

    public void setWaterMark(QNVideoWaterMark waterMark) {
        waterMarkProcessor.setWaterMark(waterMark);
    }

    public void clearWaterMark() {
        waterMarkProcessor.setWaterMark(null);
    }

    public void setBeautySetting(QNBeautySetting setting) {
        Logging.d(TAG, "setBeautySetting()");
        // Only stores the setting; it reaches the beauty processor on the next processed frame,
        // and only if one exists.
        beautySetting = setting;
        beautyDirty = true;
    }

    public void initBeauty() {
        // If the switch is off, beautyProcessor keeps whatever value it already had.
        if (BeautyFeatureSwitch.isBuiltInFbEnabled(true)) {
            Logging.i(TAG, "using the built-in fb");
            beautyProcessor = new BeautyProcessor();
        }

        if (beautyProcessor != null) {
            beautyProcessor.reset();
            beautyProcessor.initialize(context.getApplicationContext(), AppUtils.getModelPath(context), 0);
            // Mirroring is turned on when the context is not in portrait.
            beautyProcessor.setMirrored(!AppUtils.isPortrait(context));
            // Reads and clears any GL error flag left by the beauty setup, so later GL error
            // checks don't report it.
            GLES20.glGetError();
        }

    }

    /**
     * GL resources are freed here, not in dispose(); beautyProcessor is reset but kept.
     */
    public void release() {
        if (beautyProcessor != null) {
            beautyProcessor.reset();
            GLES20.glGetError();
        }
        frameBuffer.release();
        waterMarkProcessor.release();
        yuvConverter.release();
        rectDrawer.release();
        frameDrawer.release();

        // Zero size forces frameBuffer.setSize on the next frame, which recreates storage after
        // the release above.
        width = 0;
        height = 0;
    }

    public void dispose() {
        Logging.d(TAG, "dispose()");
        // Only sets a flag: later frames pass through untouched, and GL resources stay until
        // release().
        if (disposed) {
            return;
        }

        disposed = true;
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        if (disposed) {
            return;
        }

        // only texture buffers are processed.
        if (!(videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer)) {
            return;
        }

        processFrame(videoFrame);
    }

    private void processFrame(VideoFrame videoFrame) {
        VideoFrame.TextureBuffer texBuffer = (VideoFrame.TextureBuffer) videoFrame.getBuffer();
        // Starts as the source texture and is the input to the beauty pass.
        int transformedTextureId = texBuffer.getTextureId();
        final int width = texBuffer.getWidth();
        final int height = texBuffer.getHeight();
        if (beautyProcessor != null) {
            // texture for beauty.
            if (beautyDirty) {
                beautyDirty = false;
                applyBeautySetting(beautySetting);
            }
            // Resizes only on change: a steady 1280x720 stream resizes once, then again only when
            // a frame arrives at another size.
            if (this.width != width || this.height != height) {
                this.width = width;
                this.height = height;
                frameBuffer.setSize(width, height);
                beautyProcessor.setSize(context.getApplicationContext(), this.width, this.height);
                Logging.d(TAG, "texture for beauty " + frameBuffer.getTextureId());
            }

            int beautiedTextureId = frameBuffer.getTextureId();
            // A zero id means the framebuffer has no texture, so the frame is passed on unchanged.
            if (beautiedTextureId != 0) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
                // Writes the beauty result into the bound framebuffer; the watermark is drawn over
                // it while that framebuffer is still bound.
                beautyProcessor.process(transformedTextureId, width, height, beautiedTextureId);
                if (waterMarkProcessor.isWaterMarkValid()) {
                    waterMarkProcessor.draw(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight(), videoFrame.getRotation(), texBuffer.getTransformMatrix());
                }
                // Restores the default framebuffer for whatever renders next, then clears the GL
                // error flag.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glGetError();

                // hand the processed texture on in place of the original one
                texBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                texBuffer.setTextureId(beautiedTextureId);

            }
        } else if (waterMarkProcessor.isWaterMarkValid()){
            if (this.width != width || this.height != height) {
                this.width = width;
                this.height = height;
                frameBuffer.setSize(width, height);
            }
            int renderedTextureId = frameBuffer.getTextureId();
            if (renderedTextureId != 0) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
                // Wraps the incoming texture as OES with an identity matrix, so the frame's own
                // transform is not applied in this copy.
                VideoFrame.TextureBuffer renderedBuffer = new TextureBufferImpl(
                        width, height, VideoFrame.TextureBuffer.Type.OES, texBuffer.getTextureId(), new Matrix(), new Handler(Looper.myLooper()), yuvConverter, null);
                // Rotation is 0 and the timestamp is kept, so the copy keeps the buffer's
                // orientation.
                frameDrawer.drawFrame(new VideoFrame(renderedBuffer, 0, videoFrame.getTimestampNs()), rectDrawer);
                waterMarkProcessor.draw(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight(), videoFrame.getRotation(), texBuffer.getTransformMatrix());
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glGetError();

                // hand the processed texture on in place of the original one
                texBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                texBuffer.setTextureId(renderedTextureId);
            }
        }
    }

    /**
     * A null or disabled setting sets all three levels to 0. Whiten is capped at 1 and then
     * halved, so 0.8 becomes 0.4 and 1.5 becomes 0.5; redden and beauty pass through as given.
     */
    private void applyBeautySetting(QNBeautySetting setting) {
        float whiten = 0;
        float redden = 0;
        float beauty = 0;
        if (setting != null) {
            if (setting.isEnabled()) {
                whiten = setting.getWhiten();
                whiten = (whiten > 1 ? 1 : whiten) / 2;
                redden = setting.getRedden();
                beauty = setting.getBeautyLevel();
            }
        }

        beautyProcessor.setWhitenLevel(whiten);
        beautyProcessor.setReddenLevel(redden);
        beautyProcessor.setBeautyLevel(beauty);
    }

    private static final String TAG = "RTCVideoProcessor";
}
