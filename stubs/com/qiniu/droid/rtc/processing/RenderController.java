// Stand-in for the Qiniu RTC SDK: binds local tracks to their views; nothing is rendered here, so a view stays empty.
package com.qiniu.droid.rtc.processing;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrackInfo;

public class RenderController {

    public void setRenderWindow(QNTrackInfo track, QNSurfaceView window) {
    }
}
