// Stand-in for the Qiniu RTC SDK: the camera source; there is no camera here, so nothing is captured.
package com.qiniu.droid.rtc.source;

import android.content.Context;

import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.processing.ErrorCallback;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

public class CameraSource extends CodecConfigurableSource {

    public CameraSource(Context context, PeerConnectionFactory factory, ErrorCallback errorCallback,
                        EglBase.Context eglContext, int cameraId) {
        super(QNSourceType.VIDEO_CAMERA);
    }
}
