// Stand-in for the WebRTC Java API (Qiniu's build): a texture frame buffer (size, type, texture id, transform).
package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

/**
 * Holds a texture frame's size, type, id and transform. Unlike WebRTC's class, it drops the
 * handler, YUV converter and release callback it is given.
 */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private Type type;
    private int id;
    private final Matrix transformMatrix;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix,
                             Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public int getTextureId() {
        return id;
    }

    @Override
    public void setTextureId(int textureId) {
        this.id = textureId;
    }

    @Override
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }
}
