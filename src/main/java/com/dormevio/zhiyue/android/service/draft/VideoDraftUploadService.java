/*
 * Runs video draft uploads inside an Android service. start packs a draft into a start intent, as
 * a string with its class name and a retry flag, along with selected extras from a clip post
 * intent. onStartCommand rebuilds the draft with the JSON parser and hands it, the model, managers
 * and syncer taken from the application in onCreate, and the intent to a VideoDraftUploader. A
 * static flag and start time, set when an upload begins and cleared in onDestroy, let other code
 * ask isUploading.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

public class VideoDraftUploadService extends Service {

	private JsonParser jsonParser;

	private ZhiyueModel zhiyueModel;
	SystemManagers systemManagers;
	DraftSyncer uploadManager;

	public static void start(Context context, Draft arcitlePost,Intent clipPostIntent, boolean reGetPostUrl) {
		VideoDraftUploadService.putExtrasAndStart(context, arcitlePost,clipPostIntent, reGetPostUrl);
	}

	public static void stopService(Context context) {
		// Inside the service itself stopSelf is used directly; any other context stops it through
		// Context.stopService.
		if (context instanceof VideoDraftUploadService) {
			((VideoDraftUploadService) context).stopSelf();
		} else {
			context.stopService(new Intent(context,
					VideoDraftUploadService.class));
		}
	}

	private static void putExtrasAndStart(Context context,
			Draft draft,Intent clipPostIntent, boolean reGetPostUrl) {
		Intent intent = new Intent(context, VideoDraftUploadService.class);
		// With a null draft none of these three extras are set, so onStartCommand finds no draft
		// and stops the service.
		if (draft != null) {
			intent.putExtra("draft", DraftSerializer.serialize(draft));
			intent.putExtra("clazz", draft.getClass().getName());
			intent.putExtra("retry", reGetPostUrl);
		}
		
		// Only these named extras are copied from the clip post intent; locationType falls back to
		// -1 when absent.
		if (clipPostIntent != null) {
			intent.putExtra("postStr", clipPostIntent.getStringExtra("postStr"));
			intent.putExtra("targetId", clipPostIntent.getStringExtra("targetId"));
			intent.putExtra("pics", clipPostIntent.getSerializableExtra("pics"));
			intent.putExtra("clipId",clipPostIntent.getSerializableExtra("clipId"));
			intent.putExtra("",clipPostIntent.getStringExtra(""));
			intent.putExtra("locationType", clipPostIntent.getIntExtra("locationType",-1));
			intent.putExtra("address", clipPostIntent.getStringExtra("address"));
			intent.putExtra("type", clipPostIntent.getStringExtra("type"));
		}
		context.startService(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("VideoDraftUploadService", "onStartCommand");
		// Without an intent or extras it returns at once, neither uploading nor stopping the
		// service.
		if (intent == null || intent.getExtras() == null) {
			return START_REDELIVER_INTENT;
		}
		String draft = intent.getStringExtra("draft");
		String clazz = intent.getStringExtra("clazz");
		boolean retry = intent.getBooleanExtra("retry",false);
		if (draft != null && clazz != null) {
				try {
					Logger.debug("VideoDraftUploadService", "onStartCommand startUpload postJson:" + draft);
					// The class name written by putExtrasAndStart picks the concrete Draft
					// subclass for the JSON to fill.
					Draft draftObj = (Draft) jsonParser.readObject(draft, Class.forName(clazz));
					runUpload(draftObj, retry,intent);
				} catch (Exception e) {
				}
		}else{
			Logger.debug("VideoDraftUploadService", "onStartCommand stopSelf startId:" + startId);
			stopSelf(startId);
		}
		// START_REDELIVER_INTENT asks Android to restart the service with the same intent if its
		// process is killed, so an interrupted upload receives its draft again.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// These fields must be set before onStartCommand uses them, which Android only calls after
		// onCreate.
		jsonParser = new JsonParser();
		ZhiyueApplication app = ((ZhiyueApplication) getApplication());
		zhiyueModel = app.getZhiyueModel();
		systemManagers = app.getSystemManagers();
		uploadManager = app.getDraftSyncer();
	}
	
	@Override
	public void onDestroy() {
		uploading = false;
		super.onDestroy();
	}

	private void runUpload(Draft draft, boolean reGetPostUrl,Intent intent) {
		// The flag and time are set before the uploader starts, so isUploading reports the upload
		// at once.
		uploading = true;
		uploadStartTime = System.currentTimeMillis();
		new VideoDraftUploader(zhiyueModel, draft, this,uploadManager, reGetPostUrl,systemManagers,intent).startUpload();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Static, so the state is shared across service instances and readable anywhere in the
	 * process.
	 */
	private static boolean uploading = false;
	private static long uploadStartTime = 0L;

	public static boolean isUploading() {
		if (!uploading) {
			return false;
		}
		
		// An upload flag older than five minutes is considered stale
		if (System.currentTimeMillis() - uploadStartTime > 5 * 60 * 1000L) {
			// 5 * 60 * 1000 = 300000 ms; an upload started 301000 ms ago clears both fields and
			// returns false.
			uploading = false;
			uploadStartTime = 0L;
		}
		return uploading;
	}

}
