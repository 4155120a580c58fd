// Stand-in for the Qiniu RTC SDK: the app's hook on outgoing audio packets (extra data, encryption).
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNLocalAudioPacketCallback {
    int onPutExtraData(ByteBuffer extraData, int extraDataMaxSize);

    int onSetMaxEncryptSize(int size);

    int onEncrypt(ByteBuffer frame, int size, ByteBuffer encryptedFrame);
}
