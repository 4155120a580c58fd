// Stand-in for the Qiniu PLDroidShortVideo SDK internals: a colour filter; nothing is rendered here, so setup fails (false).
package com.qiniu.droid.shortvideo.texture;

import android.content.Context;

public class FilterProcessor {

    public FilterProcessor(Context context, String filterPath, boolean fromAssets) {
    }

    public void setSize(int width, int height) {
    }

    public boolean setup() {
        return false;
    }

    public void release() {
    }
}
