// Stand-in for the Qiniu PLDroidShortVideo SDK: a doodle view laid over the video (paint colour, size and whether touches draw).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.view.View;

public class PLPaintView extends View {
    private boolean paintEnable = true;

    public PLPaintView(Context context, int width, int height) {
        super(context);
    }

    public void setPaintColor(int color) {
    }

    public void setPaintSize(int size) {
    }

    public boolean isPaintEnable() {
        return paintEnable;
    }

    public void setPaintEnable(boolean enable) {
        this.paintEnable = enable;
    }
}
