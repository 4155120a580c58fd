// Stand-in for the Qiniu PLDroidShortVideo SDK: audio encoder settings; accepted, not kept (there is no camera or codec here).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        return this;
    }
}
