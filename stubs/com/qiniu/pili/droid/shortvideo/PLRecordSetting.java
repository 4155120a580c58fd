// Stand-in for the Qiniu PLDroidShortVideo SDK: record settings (maximum length, cache dir, output file); accepted, not kept (there is no camera or codec here).
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    public PLRecordSetting setMaxRecordDuration(long maxRecordDuration) {
        return this;
    }

    public PLRecordSetting setVideoCacheDir(String videoCacheDir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String videoFilepath) {
        return this;
    }
}
