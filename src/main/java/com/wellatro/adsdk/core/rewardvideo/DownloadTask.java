/*
 * Downloads an APK from a URL through Android's DownloadManager into the app's external downloads
 * directory, under a file name derived from the URL. Progress is polled once a second on a Timer
 * and delivered to a listener on the UI thread. On construction, a posted check looks for an
 * existing file for the URL and a running download that writes to it, and resumes polling if it
 * finds one. start() enqueues a fresh download instead. downloadID links the enqueue or lookup to
 * the poller, and onDestroy stops polling, unregisters the receiver and removes the download.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.ThreadUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

class DownloadTask {
	private static final String Tag = "YD-DownloadTask";

	Context context;
	String url;

	private DownloadManager downloadManager;
	/**
	 * Id of the tracked download. It is 0 until start() or a matching running download sets it.
	 */
	long downloadID;
	/**
	 * Set to null once all bytes have arrived or in onDestroy.
	 */
	Timer timerMonitor;
	/**
	 * Last progress sent to the listener, used to skip polls where nothing changed.
	 */
	DownloadProgress currentProgress;
	OnProgressChangedListener onProgressChangedListener;

	/**
	 * Runs its body only while downloadManager is null, so the receiver is registered once per
	 * instance, matching the single unregister in onDestroy.
	 */
	private void initDownloader() {
		if (downloadManager == null) {
			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			context.registerReceiver(onDownloadComplete,
					new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
	}

	private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//Fetching the download id
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if (downloadId == downloadID) {
			}
		}
	};

	/**
	 * initDownloader must run before the posted check, because that check queries downloadManager.
	 */
	public DownloadTask(final Context context, final String url) {
		this.context = context;
		this.url = url;
		initDownloader();

		ThreadUtils.post2Logic(new Runnable() {
			@Override
			public void run() {
				File file = getApkFile(context, url);
				if (file == null) {
					return;
				}

				// This string is compared against DownloadManager's COLUMN_LOCAL_URI to find the
				// same destination.
				String localUri = android.net.Uri.fromFile(file).toString();
				DownloadProgress downloadProgress = getRunningDownloadProgressInfo(localUri);
				// A failed lookup returns status 0, so it never starts polling.
				if (downloadProgress.getStatus() == DownloadManager.STATUS_RUNNING) {
					monitorDownloadProgress();
				}
			}
		});

	}

	/**
	 * @param downloadId 下载ID
	 * @return DownloadProgressInfo
	 */
	final DownloadProgress getDownloadProgressInfo(long downloadId) {
		// Never returns null. A missing row or a thrown exception yields a DownloadProgress with
		// all fields zero.
		DownloadProgress info = null;
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
		Cursor c = null;
		try {
			c = downloadManager.query(query);
			if (c != null && c.moveToFirst()) {
				long soFar = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				long total = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				info = new DownloadProgress(total, soFar, status);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on the return path as well as the exception path.
			if (c != null)
				c.close();
		}
		return new DownloadProgress();
	}

	/**
	 * @param localUri 判断所下载的东西是否相同的依据
	 * @return DownloadProgressInfo
	 */
	final DownloadProgress getRunningDownloadProgressInfo(String localUri) {
		DownloadProgress info = null;
		// Only running downloads are scanned; the first whose local URI equals the given one is
		// returned, and its id kept in downloadID for the poller, otherwise status 0.
		DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING);
		Cursor c = null;
		try {
			c = downloadManager.query(query);
			if (c == null) {
				return new DownloadProgress();
			}

			// With several running downloads to the same path, the first matching row wins.
			while (c.moveToNext()) {
				String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				if (TextUtils.equals(localUri, uri)) {
					downloadID = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
					long soFar = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					long total = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
					int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
					info = new DownloadProgress(total, soFar, status);
					return info;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}
		return new DownloadProgress();
	}


	/**
	 * Runs on the Timer thread, first at once and then every 1000 ms; the listener is called on the
	 * main thread, since it updates views.
	 */
	final void monitorDownloadProgress() {
		// Each call creates a new Timer and stores it in timerMonitor.
		timerMonitor = new Timer();
		timerMonitor.schedule(new TimerTask() {
			@Override
			public void run() {
				DownloadProgress newProgress = getDownloadProgressInfo(downloadID);
				Log.d(Tag, newProgress.getStatus() + " " + newProgress.getTotalBytes() + " " + newProgress.getCurrentBytes());
				// status 0 means no progress info was found
				if (newProgress == null || newProgress.getStatus() == 0) {
					return;
				}
				if (newProgress.getStatus() == DownloadManager.STATUS_FAILED) {
					// A failed download stays failed, so this poll stops and reports the failure once.
					cancel();
					final OnProgressChangedListener listener = onProgressChangedListener;
					if (listener != null) {
						ThreadUtils.post2UI(new Runnable() {
							@Override
							public void run() {
								listener.onDownloadFail("download failed");
							}
						});
					}
					return;
				}

				// The listener is called only when status or byte count changes. For example, two
				// polls both at 512 of 2048 bytes give one progress callback.
				if (currentProgress == null
						|| currentProgress.getStatus() != newProgress.getStatus()
						|| currentProgress.getCurrentBytes() != newProgress.getCurrentBytes()) {
					currentProgress = newProgress;
					final OnProgressChangedListener listener = onProgressChangedListener;
					final int current = (int) currentProgress.getCurrentBytes();
					final int total = (int) currentProgress.getTotalBytes();
					// Completion is judged by bytes, not status; for example, 2048 of 2048 counts
					// as done. The timer is cancelled before the UI post, and success follows the
					// final progress call in the same runnable.
					final boolean done = currentProgress.getCurrentBytes() == currentProgress.getTotalBytes();
					if (done) {
						timerMonitor.cancel();
						timerMonitor = null;
					}
					if (listener != null) {
						ThreadUtils.post2UI(new Runnable() {
							@Override
							public void run() {
								listener.onDownloadProgress(current, total);
								if (done) {
									// This yields an empty string if the file is absent at that
									// moment.
									listener.onDownloadSuccess(getApkFilePath(context, url));
								}
							}
						});
					}
				}
			}
		}, 0, 1000);
	}


	public void start() {
		// Same path that getApkFile checks, so a later instance's constructor can find this
		// download by its local URI.
		File file = new File(getDownloadDir(context), getFileName(url));
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
				.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
				.setVisibleInDownloadsUi(false)
				.setDestinationUri(Uri.fromFile(file))
				.setAllowedOverMetered(true)
				.setAllowedOverRoaming(true);
		// downloadID is assigned here, or by getRunningDownloadProgressInfo for a download already
		// running; the poller queries by it.
		downloadID = downloadManager.enqueue(request);
		monitorDownloadProgress();
	}

	public void setOnProgressChangedListener(OnProgressChangedListener listener) {
		this.onProgressChangedListener = listener;
	}

	/**
	 * Expected once per instance, since Android throws IllegalArgumentException when unregistering
	 * a receiver that is not registered. Removing by id also stops a running download and deletes
	 * its file.
	 */
	void onDestroy() {
		if (timerMonitor != null) {
			timerMonitor.cancel();
			timerMonitor = null;
		}
		if (context != null) {
			if (onDownloadComplete != null) {
				context.unregisterReceiver(onDownloadComplete);
				downloadManager.remove(downloadID);
			}
		}
	}

	/**
	 * Android returns null here when shared storage is unavailable.
	 */
	public static File getDownloadDir(Context context) {
		return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
	}

	/**
	 * A null or empty URL gives an empty name. Otherwise the MD5 helper's result plus ".apk" is
	 * used, derived from the URL alone.
	 */
	public static String getFileName(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		String fileName = EncryptUtil.getMD5_32(url) + ".apk";
		return fileName;
	}

	/**
	 * Returns an absolute path when the file exists, otherwise an empty string, never null.
	 */
	public static String getApkFilePath(Context context, String url) {
		String fileName = getFileName(url);
		File file = new File(getDownloadDir(context), fileName);
		if (file.exists()) {
			return file.getAbsolutePath();
		}
		return "";
	}


	/**
	 * Returns null when the file is absent, which makes the constructor skip the running-download
	 * lookup.
	 */
	public static File getApkFile(Context context, String url) {
		File file = new File(getDownloadDir(context), getFileName(url));
		if (!file.exists()) {
			return null;
		}
		return file;
	}

	/**
	 * True only when the file exists and PackageManager parses it as a package archive. Any
	 * exception leaves the result false.
	 */
	public static boolean isApkFileValid(Context context, String url) {
		boolean result = false;
		try {
			File pFile = new File(getDownloadDir(context), getFileName(url));
			if (pFile.exists()) {
				String path = pFile.getAbsolutePath();
				PackageManager pm = context.getPackageManager();
				PackageInfo info = pm.getPackageArchiveInfo(path, 0);
				if (info != null) {
					result = true;
				} else {
					result = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * The poller posts all three callbacks to the UI thread.
	 */
	public interface OnProgressChangedListener {
		void onDownloadSuccess(String path);

		void onDownloadFail(String errorMsg);

		void onDownloadProgress(int current, int total);
	}


	/**
	 * The no-arg form leaves every field zero, and the poller treats status 0 as no information.
	 */
	public static class DownloadProgress {
		private long totalBytes;
		private long currentBytes;
		private int status;

		public DownloadProgress() {
		}

		public DownloadProgress(long totalBytes, long currentBytes, int status) {
			this.totalBytes = totalBytes;
			this.currentBytes = currentBytes;
			this.status = status;
		}

		public long getTotalBytes() {
			return totalBytes;
		}

		public long getCurrentBytes() {
			return currentBytes;
		}

		public int getStatus() {
			return status;
		}
	}
}
