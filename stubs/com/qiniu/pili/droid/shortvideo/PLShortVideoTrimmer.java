// Stand-in for the Qiniu PLDroidShortVideo SDK: the trimmer; there is no muxer or codec here, so a FAST trim fails at the muxer start and an ACCURATE one at the decoder setup.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTrimmer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PLShortVideoTrimmer(Context context, String srcFilePath, String destFilePath) {
    }

    public void trim(long beginMs, long endMs, final TRIM_MODE mode, final PLVideoSaveListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(mode == TRIM_MODE.FAST
                        ? PLErrorCode.ERROR_MUXER_START_FAILED : PLErrorCode.ERROR_SETUP_VIDEO_DECODER_FAILED);
            }
        });
    }

    public void cancelTrim() {
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public enum TRIM_MODE {
        FAST, ACCURATE
    }
}
