// Stand-in for the Qiniu RTC SDK: the screen source; there is no screen capture here, so nothing is captured.
package com.qiniu.droid.rtc.source;

import android.content.Context;

import com.qiniu.droid.rtc.QNSourceType;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

public class ScreenSource extends CodecConfigurableSource {

    public ScreenSource(Context context, PeerConnectionFactory factory, EglBase.Context eglContext) {
        super(QNSourceType.VIDEO_SCREEN);
    }
}
