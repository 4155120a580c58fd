package com.dormevio.zhiyue.android.view.activity.selectapp;

class DelayedLocationRunnable implements Runnable {

    final SelectCityDistrictActivity host;

    DelayedLocationRunnable(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Fetches with whatever location holds when this runs; it is posted after a locate timeout.
        host.fetchAppListAndRegion(host.currAppId, host.location);
    }
}
