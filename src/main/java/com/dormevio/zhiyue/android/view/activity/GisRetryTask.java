/*
 * Timeout for a waiting gis request: if no fix has replied within the delay, it sends the cached
 * location or 0,0.
 */
package com.dormevio.zhiyue.android.view.activity;

class GisRetryTask implements Runnable {

    private final GetGisInfoJsApi outer;

    GisRetryTask(GetGisInfoJsApi outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // 如果等了五秒还没定位上来
        if (outer.waitingForLocation) {
            outer.sendLocationToJs();
        }
    }

}
