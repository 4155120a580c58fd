/*
 * Callback for the L2 trace upload that logs a debug line when the request begins and logs the
 * result's text when handle receives a non-null result.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

final class TraceL2Callback implements AsyncQueryTask.LoadCallback {

    @Override
    public void onBegin() {
        Logger.debug("StatisticalUtil", "traceOpL2 begin");
    }

    @Override
    public void handle(Exception e, Object o, int e1) {
        if (o != null) {
            Logger.debug("StatisticalUtil", o.toString());
        }
    }
}
