// Stand-in for the Qiniu PLDroidShortVideo SDK: an animated (GIF) watermark setting.
package com.qiniu.pili.droid.shortvideo;

public class PLGifWatermarkSetting {
}
