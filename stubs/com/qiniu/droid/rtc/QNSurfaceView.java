// Stand-in for the Qiniu RTC SDK: the view a track renders into; nothing is rendered here, so it is a plain view that shows nothing.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QNSurfaceView extends View {

    public QNSurfaceView(Context context) {
        super(context);
    }

    public QNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
