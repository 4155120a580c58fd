/*
 * Logging singleton whose every method writes only when debug mode is on. The instance is created
 * lazily by Companion.getINSTANCE, so every caller shares one debug switch.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.util.Log;

public final class LogUtil {

    /**
     * Exposes getINSTANCE in the style of a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    // Created lazily on first access, guarded by the LogUtil class lock.
    private static LogUtil instance;

    public static final LogUtil getINSTANCE() {
        return LogUtil.Companion.getINSTANCE();
    }

    /**
     * False by default, so nothing is written until setDebug(true) is called on the shared
     * instance.
     */
    private boolean isDebug;

    public final void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public final void v(String tag, String msg) {
        if(this.isDebug) {
            // The two-argument forms of v, d, i and e add the "----->" prefix; w and the forms
            // that take a Throwable write msg unchanged.
            Log.v(tag, "----->" + msg);
        }
    }
    public final void v(String tag,String msg,Throwable e){
        if(this.isDebug){
            Log.v(tag,msg, e);
        }
    }

    public final void d(String tag, String msg) {
        if(this.isDebug) {
            Log.d(tag, "----->" + msg);
        }
    }
    public final void d(String tag,String msg,Throwable e){
        if(this.isDebug){
            Log.d(tag,msg, e);
        }
    }

    public final void i(String tag, String msg) {
        if(this.isDebug) {
            Log.i(tag, "----->" + msg);
        }
    }
    public final void i(String tag,String msg,Throwable e){
        if(this.isDebug){
            Log.i(tag,msg,e);
        }
    }

    public final void w(String tag,String msg){
        if(this.isDebug){
            Log.w(tag,msg);
        }
    }
    public final void w(String tag,String msg,Throwable e){
        if(this.isDebug){
            Log.w(tag,msg,e);
        }
    }

    public final void e(String tag, String msg) {
        if(this.isDebug) {
            Log.e(tag, "----->" + msg);
        }
    }
    public final void e(String tag,String msg,Throwable e){
        if(this.isDebug){
            Log.e(tag,msg, e);
        }
    }

    /**
     * Writes to System.out rather than Log. A null message prints nothing.
     */
    public final void print(Object message) {
        if(this.isDebug && message!=null) {
            message = "----->" + message;
            System.out.println(message);
        }
    }

    private LogUtil() {
    }


    public static final class Companion {

        private Companion() {
            super();
        }

        /**
         * Locking on LogUtil.class means threads that call this at the same time on first use
         * still get the same instance.
         */
        public final LogUtil getINSTANCE() {
            synchronized (LogUtil.class) {
                if (LogUtil.instance == null) {
                    LogUtil.instance = new LogUtil();
                }
                return LogUtil.instance;
            }
        }
    }
}
