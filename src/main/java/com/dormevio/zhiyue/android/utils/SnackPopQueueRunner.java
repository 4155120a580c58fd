package com.dormevio.zhiyue.android.utils;

import android.os.SystemClock;

class SnackPopQueueRunner implements Runnable {

    final SnackPopManager manager;

    SnackPopQueueRunner(SnackPopManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (manager.queue.size() > 0) {
            if (manager.showFirstIfAllowed())
                SystemClock.sleep(SnackPopManager.getDisplayDuration());
            manager.queue.remove(0);
        }
    }
}
