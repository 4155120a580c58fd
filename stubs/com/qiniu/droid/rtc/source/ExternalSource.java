// Stand-in for the Qiniu RTC SDK: the source of frames the app pushes in; no frame is encoded or sent here.
package com.qiniu.droid.rtc.source;

import android.content.Context;

import com.qiniu.droid.rtc.QNSourceType;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

public class ExternalSource extends CodecConfigurableSource {

    public ExternalSource(Context context, PeerConnectionFactory factory, EglBase.Context eglContext) {
        super(QNSourceType.VIDEO_EXTERNAL);
    }
}
