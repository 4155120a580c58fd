/*
 * Background loop that shows queued snack items in turn and removes each head item after its
 * attempt, whether or not it was shown.
 */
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
            // Sleeping here keeps the next item from appearing until the current item's display
            // time has passed.
            if (manager.showFirstIfAllowed())
                SystemClock.sleep(SnackPopManager.getDisplayDuration());
            // 与 enqueue 同锁: 删除最后一条和退出之间不能再入队
            synchronized (manager.queue) {
                manager.queue.remove(0);
                if (manager.queue.size() == 0)
                    return;
            }
        }
    }
}
