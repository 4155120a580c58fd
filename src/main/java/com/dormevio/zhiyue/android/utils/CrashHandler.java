package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records an uncaught exception through Logger (and so in the day's log file when saving is on), then hands it
 * to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;

	private final Context context;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static synchronized CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.errorWithThrowable("CrashHandler", "uncaught exception in " + thread.getName() + " "
				+ context.getPackageName() + "\n" + Log.getStackTraceString(ex), ex);
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
