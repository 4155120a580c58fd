/*
 * A Handler that forwards each non-null message to a listener held only weakly, so the handler
 * never keeps the listener alive. Once the listener is collected, messages are dropped.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TtMessageHandler extends Handler {
    private final WeakReference<MessageListener> mRef;

    public TtMessageHandler(MessageListener mListener) {
        mRef = new WeakReference<>(mListener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener mListener = mRef.get();
        if (mListener != null && msg != null) {
            mListener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
