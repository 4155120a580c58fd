/*
 * Holds one cancelled flag in an AtomicBoolean, false on construction, which any thread may set or
 * read.
 */
package com.dormevio.zhiyue.android.utils.image;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancelFlag {

    AtomicBoolean mCancelled = new AtomicBoolean();

    public CancelFlag() {
        mCancelled.set(false);
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    public void setCancel(boolean cancel) {
        mCancelled.set(cancel);
    }
}
