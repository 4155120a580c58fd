// Stand-in for the Qiniu RTC SDK: the microphone source; there is no audio device here, so nothing is captured.
package com.qiniu.droid.rtc.source;

import android.content.Context;

import com.qiniu.droid.rtc.QNSourceType;

import org.webrtc.PeerConnectionFactory;

public class AudioSource extends MediaSource {

    public AudioSource(Context context, PeerConnectionFactory factory) {
        super(QNSourceType.AUDIO);
    }
}
