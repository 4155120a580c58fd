// Stand-in for the Tencent QQ Connect SDK: QQ is not installed here, so no QQ screen ever answers; a result handed back is reported as cancelled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** The request codes of the QQ screens. */
    public static final int REQUEST_CODE_MIN = 10100;
    public static final int REQUEST_CODE_MAX = 10107;

    /** Answers the listener when the result belongs to a QQ screen; true when it did. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode < REQUEST_CODE_MIN || requestCode > REQUEST_CODE_MAX) {
            return false;
        }
        handleResultData(data, listener);
        return true;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
