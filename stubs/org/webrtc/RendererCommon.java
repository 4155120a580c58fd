// Stand-in for the WebRTC Java API (Qiniu's build): the conversion of an android.graphics.Matrix into a 4x4 column-major GL matrix.
package org.webrtc;

import android.graphics.Matrix;

public class RendererCommon {

    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // the 3x3 matrix acts on (x, y, 1); the GL matrix on (x, y, 0, 1)
        return new float[]{
                values[0], values[3], 0, values[6],
                values[1], values[4], 0, values[7],
                0, 0, 1, 0,
                values[2], values[5], 0, values[8],
        };
    }
}
