/*
 * Handler that passes each non-null message to a callback held only through a weak reference, so
 * queued messages do not keep the callback alive. Once the callback is collected, messages are
 * dropped silently.
 */
package com.wellatro.adsdk.core.feedad.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class NewWeakHandler extends Handler {

    private WeakReference<OnHandleCallback> weakReference;

    /**
     * Without a looper argument, the handler binds to the looper of the calling thread.
     */
    public NewWeakHandler(OnHandleCallback mOnHandleCallback) {
        weakReference = new WeakReference<>(mOnHandleCallback);
    }

    public NewWeakHandler(Looper looper, OnHandleCallback mOnHandleCallback) {
        super(looper);
        weakReference = new WeakReference<>(mOnHandleCallback);
    }

    public interface OnHandleCallback {
        void OnHandleCallback(Message msg);
    }

    @Override
    public void handleMessage(Message msg) {
        OnHandleCallback mOnHandleCallback = weakReference.get();
        if (mOnHandleCallback != null && msg != null) {
            mOnHandleCallback.OnHandleCallback(msg);
        }
    }
}
