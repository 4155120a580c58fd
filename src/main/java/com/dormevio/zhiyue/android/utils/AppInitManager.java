/*
 * Keeps a process-wide list of EndListener callbacks and runs them on demand. Callers get the
 * single instance through getInstance, register with addListener, and later call apply, which
 * calls doEnd on each non-null listener in registration order. The list is static, so every caller
 * shares it. apply does not clear it, so listeners stay registered and run again on each later
 * apply until they are removed.
 */
package com.dormevio.zhiyue.android.utils;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppInitManager {


    /*
     * 系统初始化完成后的动作接口
     */
    public interface EndListener {
        public void doEnd();
    }

    public static class AppInitListener implements EndListener {
        public AppInitListener() {
        }

        public void doStart() {

        }

        @Override
        public void doEnd() {

        }

        public void doIng() {
        }
    }

    public void addListener(EndListener endListener) {
        if (instance == null) {
            return;
        }
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<EndListener>();
        }
        // contains uses equals, so registering the same listener twice adds it only once.
        if (!listeners.contains(endListener)) {
            this.listeners.add(endListener);
        }
    }

    /*
     * 去除监听者
     */
    public void removeListener(EndListener endListener) {
        if (instance == null || listeners == null) {
            return;
        }
        this.listeners.remove(endListener);
    }

    /*
     * 执行监听动作
     */
    public void apply() {
        if (instance == null || listeners == null) {
            return;
        }
        // Iterating a copy-on-write list walks a snapshot, so a listener may remove itself or add
        // others inside doEnd; those changes apply from the next call.
        for (final EndListener listener : listeners) {
            if (listener != null) {
                listener.doEnd();
            }
        }
    }

    /*
     * 系统初始化完成时执行的动作
     */
    private static CopyOnWriteArrayList<EndListener> listeners = new CopyOnWriteArrayList<EndListener>();
    private static AppInitManager instance = new AppInitManager();

    private AppInitManager() {
    };

    public static AppInitManager getInstance() {
        if (instance == null) {
            instance = new AppInitManager();
        }
        return instance;
    }

    private int refCount = 1;
}
