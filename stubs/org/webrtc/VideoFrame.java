// Stand-in for the WebRTC Java API (Qiniu's build): a video frame (its buffer, rotation and time); Qiniu's texture buffer can be retargeted to another texture.
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrame {
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    public interface TextureBuffer extends Buffer {
        Type getType();

        void setType(Type type);

        int getTextureId();

        void setTextureId(int textureId);

        Matrix getTransformMatrix();

        enum Type {
            OES, RGB
        }
    }
}
