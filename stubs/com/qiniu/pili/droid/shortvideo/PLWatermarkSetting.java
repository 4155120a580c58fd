// Stand-in for the Qiniu PLDroidShortVideo SDK: a still watermark setting.
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
}
