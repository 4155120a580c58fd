// Stand-in for the Qiniu RTC SDK: the app's hook on incoming audio packets (extra data, decryption).
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNRemoteAudioPacketCallback {
    void onGetExtraData(ByteBuffer data, int size);

    int onSetMaxDecryptSize(int size);

    int onDecrypt(ByteBuffer dataIn, int size, ByteBuffer dataOut);
}
