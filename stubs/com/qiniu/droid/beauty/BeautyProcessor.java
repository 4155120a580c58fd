// Stand-in for the Qiniu beauty engine: no beauty engine is here, so a frame is not processed.
package com.qiniu.droid.beauty;

import android.content.Context;

public class BeautyProcessor {

    public void initialize(Context context, String modelPath, int flags) {
    }

    public void reset() {
    }

    public void setMirrored(boolean mirrored) {
    }

    public void setSize(Context context, int width, int height) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenLevel(float level) {
    }

    public void setReddenLevel(float level) {
    }

    public void process(int textureId, int width, int height, int outputTextureId) {
    }
}
