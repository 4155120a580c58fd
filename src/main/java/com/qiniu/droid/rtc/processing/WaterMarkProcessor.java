/*
 * Draws a bitmap watermark into whatever framebuffer is bound, as a textured quad blended over the
 * existing pixels. draw() builds two matrices. The position matrix scales and places the quad from
 * the watermark's x, y and size; the texture matrix rotates and flips the image to follow the
 * frame's rotation and transform. prepareProgram compiles the shader on first use and loads both
 * matrices, and uploadWatermark re-sends the bitmap only when its pixels differ from the last
 * upload. Every method issues GL calls on the current context, and release() deletes the program,
 * texture and cached bitmap so the next draw rebuilds them.
 */
package com.qiniu.droid.rtc.processing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.qiniu.droid.rtc.util.AppUtils;
import com.qiniu.droid.rtc.util.GlUtils;
import com.qiniu.droid.rtc.model.QNVideoWaterMark;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.webrtc.GlShader;
import org.webrtc.GlUtil;
import org.webrtc.Logging;
import org.webrtc.RendererCommon;

public class WaterMarkProcessor {


    /**
     * Positions go through vex_mat and texture coordinates through tex_mat; only xy of the
     * transformed coordinate is used.
     */
    private final static String VERTEX_SHADER_SRC =
            "uniform mat4 tex_mat;\n" +
            "uniform mat4 vex_mat;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = vex_mat *aPosition;\n" +
            "    vTextureCoord = (tex_mat * aTextureCoord).xy;\n" +
            "}\n";

    /**
     * Multiplies every channel, alpha included, by uOpacity, so colour and coverage fade together.
     */
    private final static String FRAGMENT_SHADER_SRC =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D uTexture;\n" +
            "uniform float uOpacity;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(uTexture, vTextureCoord) * uOpacity;\n" +
            "}\n";

    private GlShader shader;
    private int texMatrixLocation;
    private int mvpMatrixLocation;
    private int positionAttrib;
    private int texCoordAttrib;
    /**
     * GL texture holding the uploaded watermark; 0 before first use and after release().
     */
    private int textureId;
    private int textureUniform;
    private int opacityUniform;

    /**
     * Full clip-space quad as a four-vertex triangle strip; texCoordBuffer maps its corners to the
     * whole texture.
     */
    private FloatBuffer vertexBuffer = GlUtils.createFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
    private FloatBuffer texCoordBuffer = GlUtils.createFloatBuffer(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});

    private QNVideoWaterMark waterMark;
    /**
     * Copy of the last uploaded bitmap, compared with each new one to skip repeat uploads.
     */
    private Bitmap watermarkBitmap;

    public void setWaterMark(QNVideoWaterMark waterMark) {
        this.waterMark = waterMark;
    }

    /**
     * draw() itself only checks for null; callers use this check to decide whether to draw at all.
     */
    public boolean isWaterMarkValid() {
        return waterMark != null && waterMark.isValidate();
    }

    public void draw(int frameWidth, int frameHeight, int frameRotation, Matrix transformMatrix) {
        if (waterMark == null) {
            return;
        }
        // For 90 or 270 degrees, width and height are swapped before the bitmap is requested, so a
        // 640x480 frame at 90 asks for 480x640.
        int width = isSidewaysRotation(frameRotation) ? frameHeight : frameWidth;
        int height = isSidewaysRotation(frameRotation) ? frameWidth : frameHeight;
        // The program is set up before the upload because prepareProgram is where the texture id
        // is first generated.
        prepareProgram(buildWaterMarkMatrix(frameWidth, frameHeight, frameRotation, isFlippedY(transformMatrix), isFlippedX(transformMatrix)),
                buildRotationMatrix(frameRotation, isFlippedY(transformMatrix), isFlippedX(transformMatrix)));
        // Without a bitmap nothing is drawn, though the program and attribute arrays stay enabled.
        if (!uploadWatermark(width, height)) {
            return;
        }
        GlUtils.checkGlError("draw start");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUniform, 0);
        GlUtils.checkGlError("bind texture.");

        // Draw the watermark.
        GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, GLES20.GL_FUNC_ADD);
        // Source colour is added as given over a destination scaled by one minus source alpha; the
        // framebuffer's alpha becomes the source alpha.
        GLES20.glBlendFuncSeparate(GLES20.GL_ONE,
                GLES20.GL_ONE_MINUS_SRC_ALPHA,
                GLES20.GL_ONE,
                GLES20.GL_ZERO);

        GLES20.glEnable(GLES20.GL_BLEND);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GlUtils.checkGlError("Draw watermark");

        // Restore normal state.
        GLES20.glDisable(GLES20.GL_BLEND);

        // Unbinds so the watermark texture isn't left on unit 0 for the next renderer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Maps the unit quad onto the watermark rectangle in clip space. Without a relative size, the
     * quad keeps the image's size relative to the frame. With one, the longer image side takes
     * that fraction and the other side keeps the aspect ratio, so a 200x100 image with
     * relativeSize 0.25 gives scaleX 0.25 and scaleY 0.125.
     */
    private Matrix buildWaterMarkMatrix(int width, int height, int rotation, boolean isFlippedY, boolean isFlippedX) {
        float x = waterMark.getWaterMarkX();
        float y = waterMark.getWaterMarkY();
        int imageWidth = isSidewaysRotation(rotation) ? waterMark.getImageHeight() : waterMark.getImageWidth();
        int imageHeight = isSidewaysRotation(rotation) ? waterMark.getImageWidth() : waterMark.getImageHeight();
        float relativeSize = waterMark.getWaterMarkRelativeSize();

        Matrix matrix = new Matrix();
        float scaleX = 1.0F * imageWidth / width;
        float scaleY = 1.0F * imageHeight / height;

        if (relativeSize > 0) {
            if (imageWidth > imageHeight) {
                scaleX = relativeSize;
                scaleY = relativeSize * (1.0F * imageHeight / imageWidth);
            } else {
                scaleY = relativeSize;
                scaleX = relativeSize * (1.0F * imageWidth / imageHeight);
            }
        }

        // Pins the scaled quad to the top-left of clip space: with scaleX 0.25 its x range becomes
        // -1 to -0.5. Later pre-translations act before the scale, which is why each later offset
        // is divided by scaleX or scaleY.
        matrix.preTranslate(-(1 - scaleX), 1 - scaleY);
        matrix.preScale(scaleX, scaleY);

        // Sideways frames swap roles: y drives the horizontal offset and x the vertical one.
        if (rotation == 90) {
            if (isFlippedY) {
                float valX = 2 * y * (1 / scaleX);
                float valY = -2 * x * (1 / scaleY);
                matrix.preTranslate(valX, valY);
            } else {
                float valX = (-2 * (1 - scaleY)) * (1 / scaleY);
                matrix.preTranslate(0, valX);
                valX = 2 * y * (1 / scaleX);
                float valY = 2 * x * (1 / scaleY);
                matrix.preTranslate(valX, valY);
            }
        } else if (rotation == 270) {
            if (isFlippedY) {
                float valX = (2 * (1 - scaleX)) * (1 / scaleX);
                float valY = -2 * (1 - scaleY) * (1 / scaleY);
                matrix.preTranslate(valX, valY);

                valX = 2 * y * -(1 / scaleX);
                valY = 2 * x * (1 / scaleY);
                matrix.preTranslate(valX, valY);
            } else {
                float valX = (2 * (1 - scaleX)) * (1 / scaleX);
                matrix.preTranslate(valX, 0);

                valX = 2 * y * -(1 / scaleX);
                float valY = -2 * x * (1 / scaleY);
                matrix.preTranslate(valX, valY);
            }
        } else {
            // By default x moves the quad right and y moves it down; a flipped axis reverses that
            // sign and first shifts the quad to the opposite edge by 2*(1 - scale).
            float valSX = 1;
            float valSY = -1;
            if (isFlippedY) {
                float valX = -2 * (1 - scaleY) * (1 / scaleY);
                matrix.preTranslate(0, valX);
                valSY = 1;
            }

            if (isFlippedX) {
                float valY = 2 * (1 - scaleX) * (1 / scaleX);
                matrix.preTranslate(valY, 0);
                valSX = -1;
            }

            // Offsets are scaled so that 1 spans the whole frame: x of 0.1 moves the quad 0.2
            // across clip space, a tenth of its width of 2.
            matrix.preTranslate(valSX * 2 * x * (1 / scaleX), valSY * 2 * y * (1 / scaleY));
        }

        return matrix;
    }

    /**
     * Texture matrix about the centre (0.5, 0.5): rotates by the frame rotation, flips Y unless
     * the transform is already Y-flipped, and flips X when it is X-flipped.
     */
    private Matrix buildRotationMatrix(int rotation, boolean isFlippedY, boolean isFlippedX) {
        Matrix matrix = new Matrix();
        matrix.preTranslate(0.5F, 0.5F);
        matrix.preRotate(rotation % 360);
        if (!isFlippedY) {
            matrix.preScale(1.0F, -1.0F);
        }
        if (isFlippedX) {
            matrix.preScale(-1.0F, 1.0F);
        }
        matrix.preTranslate(-0.5F, -0.5F);
        return matrix;
    }

    /**
     * The program and texture are created only on first use or after release(); later calls just
     * rebind and refresh uniforms and attribute pointers.
     */
    private void prepareProgram(Matrix waterMarkMatrix, Matrix transformMatrix) {
        // The texture is created here too, so textureId is non-zero by the time uploadWatermark
        // binds it.
        if (shader == null) {
            shader = new GlShader(VERTEX_SHADER_SRC, FRAGMENT_SHADER_SRC);

            textureUniform = shader.getUniformLocation("uTexture");
            opacityUniform = shader.getUniformLocation("uOpacity");
            positionAttrib = shader.getAttribLocation("aPosition");
            mvpMatrixLocation = shader.getUniformLocation("vex_mat");
            texMatrixLocation = shader.getUniformLocation("tex_mat");
            texCoordAttrib = shader.getAttribLocation("aTextureCoord");
            textureId = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
        }

        // The program must be in use before the uniforms below are set; alpha 0 to 255 becomes an
        // opacity of 0 to 1, so 128 gives about 0.502.
        shader.useProgram();

        // Set shader parameters.
        GLES20.glUniform1f(opacityUniform, waterMark.getAlpha() / 255.0f);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, RendererCommon.convertMatrixFromAndroidGraphicsMatrix(transformMatrix), 0);

        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, RendererCommon.convertMatrixFromAndroidGraphicsMatrix(waterMarkMatrix), 0);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false , 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT,false , 0, texCoordBuffer);

    }

    /**
     * Returns false when there is no watermark or no bitmap; otherwise it uploads only when the
     * bitmap's pixels differ from the cached copy.
     */
    private boolean uploadWatermark(int width, int height) {
        if (waterMark == null) {
            Logging.w(TAG, "no settings for watermarkTexture");
            return false;
        } else {
            Bitmap bitmap = waterMark.getWatermarkBitmap(width, height);
            if (bitmap == null) {
                Logging.w(TAG, "no resources for watermarkTexture");
                return false;
            } else if (watermarkBitmap == null || !bitmap.sameAs(watermarkBitmap)){
                // A copy is kept because the bitmap returned by getWatermarkBitmap is recycled
                // below.
                watermarkBitmap = bitmap.copy(bitmap.getConfig(), false);
                ByteBuffer buffer = AppUtils.getBitmapBuffer(bitmap);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
                GlUtils.checkGlError("upload image");
                Logging.i(TAG, "upload " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
            // Each returned bitmap is recycled after use, whether or not it was uploaded.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return true;
        }
    }

    private boolean isSidewaysRotation(int rotation) {
        // The modulo makes 450 count the same as 90.
        rotation = rotation % 360;
        return rotation == 90 || rotation == 270;
    }

    /**
     * Exact comparison with -1: only a pure mirror scale counts, so a scaled or rotated matrix
     * reads as not flipped.
     */
    private boolean isFlippedY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_Y] == -1;
    }

    private boolean isFlippedX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] == -1;
    }

    public void release() {
        if (shader != null) {
            shader.release();
            shader = null;
        }

        // The texture is deleted only if one was generated; with the shader nulled too, the next
        // draw rebuilds both.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }

        if (watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }

        Logging.d(TAG, "release()");
    }

    private static final String TAG = "RTCWaterMarkProcessor";
}
