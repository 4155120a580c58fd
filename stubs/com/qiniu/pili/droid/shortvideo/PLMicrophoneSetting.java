// Stand-in for the Qiniu PLDroidShortVideo SDK: microphone settings; accepted, not kept (there is no camera or codec here).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        return this;
    }
}
