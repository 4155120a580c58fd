/*
 * Remote audio packet callback that strips a two-byte prefix from packets while the activity's
 * audio encryption flag is on. onSetMaxDecryptSize reports the engine's maximum when the flag is
 * set and zero otherwise. Extra data is only logged.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.util.Log;

import com.qiniu.droid.rtc.QNRemoteAudioPacketCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class RemoteAudioDecryptCallback implements QNRemoteAudioPacketCallback {
    final LiveRoomActivity activity;

    RemoteAudioDecryptCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetExtraData(ByteBuffer data, int len) {
        // len 是 data 中额外数据的长度，这里只打印首字节
        if (len > 0) {
            ((Buffer) data).rewind();
            Log.i("LiveRoomActivity", "extra size " + len + " data " + (int) data.get());
        }
    }

    @Override
    public int onSetMaxDecryptSize(int maxSize) {
        if (activity.mEnableAudioEncrypt) {
            return maxSize;
        } else {
            return 0;
        }
    }

    @Override
    public int onDecrypt(ByteBuffer dataIn, int size, ByteBuffer dataOut) {
        // 这里处理解密
        // 数据以 24、25 两个字节开头时，去掉这两个字节，其余数据写入 dataOut
        if (activity.mEnableAudioEncrypt) {
            ((Buffer) dataIn).rewind();
            ((Buffer) dataOut).rewind();
            if (dataIn.get(0) == 24 && dataIn.get(1) == 25) {
                ((Buffer) dataIn).position(2);
                dataOut.put(dataIn);
                // For example, a 100-byte packet starting with 24, 25 has its other 98 bytes
                // copied, and 98 is returned; zero is returned when the flag is off or the prefix
                // is missing.
                return size - 2;
            }
        }
        return 0;
    }
}
