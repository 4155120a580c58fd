// Stand-in for the WebRTC Java API (Qiniu's build): Qiniu's frame encryptor hook (a frame in, the encrypted frame out).
package org.webrtc;

import java.nio.ByteBuffer;

public class FrameEncryptorImpl {

    public static class EncryptorInfo {
        public ByteBuffer frame;
        public int frameSize;
        public ByteBuffer encryptedFrame;
        public int encryptedSize;
    }

    public interface EncryptorObserver {
        int Encrypt(EncryptorInfo info);

        int GetMaxByteSize(int frameSize);
    }
}
