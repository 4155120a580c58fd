/*
 * Audio packet hooks for the RTC engine, switched on and off by flags on the activity. When a flag
 * is off, each hook returns 0.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.qiniu.droid.rtc.QNLocalAudioPacketCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class LocalAudioEncryptCallback implements QNLocalAudioPacketCallback {
    final LiveRoomActivity activity;

    LocalAudioEncryptCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public int onPutExtraData(ByteBuffer extraData, int extraDataMaxSize) {
        if (activity.mAddExtraAudioData) {
            ((Buffer) extraData).rewind();
            extraData.put((byte) 17);
            ((Buffer) extraData).flip();
            return extraData.remaining();
        } else {
            return 0;
        }
    }

    @Override
    public int onSetMaxEncryptSize(int size) {
        // Reserves ten bytes beyond the plain size, enough for the two-byte prefix written in
        // onEncrypt.
        return activity.mEnableAudioEncrypt ? size + 10 : 0;
    }

    @Override
    public int onEncrypt(ByteBuffer frame, int size, ByteBuffer encryptedFrame) {
        if (activity.mEnableAudioEncrypt) {
            ((Buffer) encryptedFrame).rewind();
            ((Buffer) frame).rewind();
            encryptedFrame.put((byte) 24);
            encryptedFrame.put((byte) 25);
            // Copies frame from its start up to its limit rather than using size. A 100-byte frame
            // therefore yields a return of 102.
            encryptedFrame.put(frame);
            ((Buffer) encryptedFrame).flip();
            return encryptedFrame.remaining();
        } else {
            return 0;
        }
    }
}
