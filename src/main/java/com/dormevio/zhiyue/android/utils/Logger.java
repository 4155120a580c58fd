/*
 * Routes app logging to logcat and, optionally, to a daily log file. Each call may append the
 * message with a timestamp to today's file, and prints to logcat under the tag "Cutt" when the
 * build is a debug build or the file-output flag is set. checkLogFlags switches these flags on
 * when marker files exist on external storage. zipLogFile gzips today's file and pauses file
 * writes while it does so.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.http.GZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	private static final String TAG = "Cutt";
	// 日志文件管理
	private static DateFormat saveDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * saveDateFormat names one file per day and logDateFormat stamps each line. SimpleDateFormat
	 * is not thread-safe, and both formats are used only inside synchronized methods.
	 */
	private static DateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Set by checkLogFlags; when true, logcat output happens even outside debug builds.
	 */
	private static boolean logToFileEnabled = false;
	/**
	 * Gates saveLogToFile. checkLogFlags and setSaveLogEnabled set it, and zipLogFile clears it.
	 */
	private static boolean saveLogEnabled = false;

	public static void setUncaughtHandler(Context context) {
		CrashHandler crashHandler = CrashHandler.getInstance(context);
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}

	public static void checkLogFlags() {
		try {
			// Only mounted external storage is probed, and the flags are only switched on here,
			// never off.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String baseDir = Environment.getExternalStorageDirectory().getPath();
				if (new File(baseDir + "//Y3V0dC1vdXRwdXQtbG9n").exists()) {
					logToFileEnabled = true;
				}
				if (new File(baseDir + "//Y3V0dC1zYXZlLWxvZw==").exists()) {
					saveLogEnabled = true;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Passes the caller's tag as the message, so the file records only the tag while logcat shows
	 * it with the stack trace.
	 */
	public static void error(String logTag, Throwable e) {
		if (AppConfig.DEBUG || logToFileEnabled)
			errorWithThrowable(TAG, logTag + "   ", e);

	}

	public static void error(String logTag, String msg) {
		// File saving does not depend on the logcat condition below.
		saveLogToFile(msg);
		// && binds tighter than ||, so this reads as (DEBUG and non-empty) or (file flag and
		// non-empty).
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			int max = 2000;
			// Each chunk is 2001 minus the tag length. With a 20-character tag, a 4000-character
			// message prints as 1981, 1981 and 38 characters.
			max = max + 1 - logTag.length();
			while (msg.length() > max) {
				String subMsg = msg.substring(0, max);
				Log.e(TAG, logTag + "   " + subMsg);
				msg = msg.substring(max);
			}
			Log.e(TAG, logTag + "   " + msg);
		}
	}

	public static void errorWithThrowable(String logTag, String msg, Throwable throwable) {
		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			Log.e(TAG, logTag + "   " + msg, throwable);
		}

	}

	public static void logInfoSafe(String tag, String info) {
		saveLogToFile(info);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(info) || (logToFileEnabled && !TextUtils.isEmpty(info))) {
			// info saves the prefixed text as well, so with file saving on, both the raw and the
			// prefixed form are recorded.
			info(TAG, tag + "   " + info);
		}
	}

	public static void info(String logTag, String msg) {

		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			int max = 2000;
			max = max + 1 - logTag.length();

			while (msg.length() > max) {
				String subMsg = msg.substring(0, max);
				Log.i(TAG, logTag + "   " + subMsg);
				msg = msg.substring(max);
			}
			Log.i(TAG, logTag + "   " + msg);
		}
	}

	public static void debug(String logTag, String msg) {
		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			int max = 2000;
			max = max + 1 - logTag.length();
			while (msg.length() > max) {
				String subMsg = msg.substring(0, max);
				Log.d(TAG, logTag + "   " + subMsg);
				msg = msg.substring(max);
			}
			Log.d(TAG, logTag + "   " + msg);
		}
	}

	public static void debugWithThrowable(String logTag, String msg, Throwable throwable) {
		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			Log.d(TAG, logTag + "   " + msg, throwable);
		}

	}

	public static void verbose(String logTag, String msg) {
		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			int max = 2000;
			max = max + 1 - logTag.length();
			while (msg.length() > max) {
				String subMsg = msg.substring(0, max);
				Log.v(TAG, logTag + "   " + subMsg);
				msg = msg.substring(max);
			}
			Log.v(TAG, logTag + "   " + msg);
		}
	}

	public static void warn(String logTag, String msg) {
		saveLogToFile(msg);
		if (AppConfig.DEBUG && !TextUtils.isEmpty(msg) || (logToFileEnabled && !TextUtils.isEmpty(msg))) {
			int max = 2000;
			max = max + 1 - logTag.length();
			while (msg.length() > max) {
				String subMsg = msg.substring(0, max);
				Log.w(TAG, logTag + "   " + subMsg);
				msg = msg.substring(max);
			}
			Log.w(TAG, logTag + "   " + msg);
		}
	}

	/**
	 * Synchronized, so concurrent callers write their lines one after another.
	 */
	private static synchronized void saveLogToFile(String value) {
		try {
			if (!saveLogEnabled) {
				return;
			}

			Log.e("cutt","cutt log  saveLog2File");
			// 准备文本文件
			File saveFile = new File(ZhiyueApplication
					.getInstance().getSystemManagers().getLogDirectory(), "CuttLog" + "-" + saveDateFormat.format(new Date()) + ".txt");
			// The file name carries the day, so each day gets its own CuttLog-yyyy-MM-dd.txt, and
			// each line starts with the full timestamp.
			String recordTime = logDateFormat.format(new Date());

			// Create File if not exist
			if (!saveFile.exists()) {
				saveFile.createNewFile();
			}
			save(recordTime + "  :   " + value, saveFile);

		} catch (Exception ex) {
			Log.e("cutt", "cutt log saveLog2File error :" , ex);
		}

	}

	/**
	 * Turns file saving off while compressing and remembers the earlier state in a local variable
	 * that shadows the field. On success the path is returned and saving stays off. Only the
	 * empty-string paths, meaning no file today or an error, restore it.
	 */
	public static synchronized String zipLogFile() {
		boolean saveLogEnabled = false;
		try {
			Log.e("cutt", "cutt log  logFile2GZip");
			//压缩时保证后续日志无法继续写入日志
			saveLogEnabled = Logger.saveLogEnabled;
			if(Logger.saveLogEnabled){
				Logger.saveLogEnabled = false;
			}

			File baseDir = ZhiyueApplication
					.getInstance().getSystemManagers().getLogDirectory();
			// 准备文本文件
			String fileName = "CuttLog" + "-" + saveDateFormat.format(new Date()) + ".txt";
			Log.e("cutt", "cutt log  logFile2GZip  fileName:" + fileName);
			File logFile = new File(baseDir,fileName);
			if (logFile.exists()) {
				String GZipFileName = "GZip_" + fileName;
				Log.e("cutt", "cutt log  logFile2GZip  GZipFileName:" + GZipFileName);
				File GZipFile = new File(baseDir, GZipFileName);
				// Any earlier gzip for the same day is replaced, because appendBytes appends
				// rather than overwrites.
				if(!GZipFile.exists()){
					GZipFile.createNewFile();
				}else{
					GZipFile.delete();
					GZipFile.createNewFile();
				}
				// 压缩文件
				appendBytes(GZipUtil.gzipFile(logFile), GZipFile);
				Log.e("cutt", "cutt log  logFile2GZip  GZipFile.getAbsolutePath():" + GZipFile.getAbsolutePath());
				return GZipFile.getAbsolutePath();
			}

		} catch (Exception ex) {
			Log.e("cutt", "cutt log logFile2GZip error :" , ex);
		}
		//还原日志写入开关
		if(saveLogEnabled){
			Logger.saveLogEnabled = true;
		}
		return "";

	}


	/**
	 * 存储数据
	 * 
	 * @param filedata
	 */
	public static void save(String filedata, File mySaveFile) {
		// Opens the file in append mode on each call and ends each entry with CRLF. The text is
		// encoded with the platform default charset.
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(mySaveFile, true);
			outputStream.write(filedata.getBytes());
			outputStream.write("\r\n".getBytes());
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("cutt", "cutt log save error :", e);
		}finally {
			if(outputStream != null){
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void appendBytes(byte[] bytes, File mySaveFile) {
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(mySaveFile, true);
			outputStream.write(bytes);
			outputStream.write("\r\n".getBytes());
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("cutt", "cutt log save error :", e);
		}finally {
			if(outputStream != null){
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Overrides whatever checkLogFlags or zipLogFile last set.
	 */
	public static void setSaveLogEnabled(boolean enabled) {
		saveLogEnabled = enabled;
	}

}
