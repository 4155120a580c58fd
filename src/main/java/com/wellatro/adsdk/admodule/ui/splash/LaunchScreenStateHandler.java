/*
 * Runs the launch splash ad as a state machine on the main looper. Most transitions are posted as
 * messages whose what codes are the STATE_ and HELPER_ constants, and handleMessage dispatches
 * them to the process and fire methods, which hand the real work to LaunchScreenDelegate. A timed
 * run goes: check (start API fetch), API result, update (pick a config), fetch the image or show a
 * local one, then store the config for display and call onSplashLoaded, after which the caller
 * invokes showAd. stateStack records the states entered, and late results or timeouts are dropped
 * unless the top still matches the state they belong to. Failures append to mFailedReasons and are
 * reported through the exported SplashADListener.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.ui.splash.helper.SplashScreenHelper;
import com.wellatro.adsdk.admodule.util.SplashScreenDbUtil;
import com.wellatro.adsdk.admodule.util.SplashTimeRecordUtil;
import com.wellatro.adsdk.core.splash.SplashADListener;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.TimeCountUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Built on the main looper, so posted transitions, delayed timeouts and helper results are handled
 * one at a time on the main thread.
 */
public class LaunchScreenStateHandler extends Handler implements
		LaunchScreenStateMachine {

	private static final String TAG = LaunchScreenStateHandler.class.getSimpleName();

	// Init state
	private static final int STATE_CHECK_SPLASH = 9001;

	private static final int STATE_SHOW_LOCAL_SPLASH = 9002;

	private static final int STATE_UPDATE_SPLASH = 9004;

	private static final int STATE_SHOW_SPLASH_SCREEN = 9006;

	private static final int STATE_DROP_SPLASH_DATA = 9007;

	private static final int STATE_FETCH_SPLASH_IMAGE = 9008;

	/**
	 * HELPER_ codes are public so outside helpers can post timeouts and results; the three EXCEED
	 * codes share one handleMessage branch.
	 */
	public static final int HELPER_EXCEED_API_TIME = 10000;

	public static final int HELPER_EXCEED_DOWNLOAD_IMAGE_TIME = 10001;

	public static final int HELPER_EXCEED_SHOW_SPLASH_TIME = 10002;

	/**
	 * arg1 == 1 marks a successful API call; obj carries the SplashScreenConfig array.
	 */
	public static final int HELPER_GET_SPLASH_API_RESULT = 10004;

	/**
	 * obj is the downloaded SplashScreenConfig; any other obj counts as a failed download.
	 */
	public static final int HELPER_DOWNLOAD_SPLASH_IMAGE_FINISHED = 10005;

	private static final int STATE_DELETE_PROBLEMATIC_MATERIEL = 9010;

	private static final int STATE_INTERCEPT_SPLASH_SCREEN = 9011;

	private LaunchScreenDelegate.LaunchScreenFinishListener launchScreenFinishListener;

	/**
	 * API response latency in ms, measured from mStartTime; -1 until a result is accepted.
	 */
	private volatile long mFetchTime = -1;

	/**
	 * Image download latency in ms; set to 0 when the chosen config already has a local image
	 * file.
	 */
	private volatile long mImageDownloadTime = -1;

	/**
	 * Makes the download-timeout check and the download-success branch of fireDownloadSplashEvent
	 * exclusive.
	 */
	private final Object LOCK = new Object();

	/**
	 * Config stored by the STATE_SHOW_SPLASH_SCREEN message and later displayed by showAd.
	 */
	private SplashScreenConfig showConfig;

	private LaunchScreenDelegate mDelegate;

	/**
	 * Fetch budget in ms passed to the delegate when the API check starts.
	 */
	private long mSplashFetchTime = 2000;

	/**
	 * Budget in ms from mStartTime for getting the image; e.g. a check started 1500 ms ago leaves
	 * 2000 - 1500 = 500 ms.
	 */
	private long mSplashWaitingTime = 2000;

	/**
	 * Gate read through canGoNextScreen; cleared when a check starts and set again on the failure,
	 * drop, skip and time-over paths.
	 */
	private volatile boolean mbCanGoNextScreen = false;

	private ISplashStateListener mSplashStateListener;

	private SplashADListener mExportSplashADListener;

	private long mImageDownloadStartTime = -1;

	private boolean mbSplashScreenHasBeenClicked = false;

	/**
	 * History of entered states; its top is treated as the current state, and late events compare
	 * against it. Stack.peek throws on an empty stack, so the fire methods expect a state to have
	 * been pushed first.
	 */
	private Stack<Integer> stateStack = new Stack<>();

	private long mStartTime;

	private boolean mHasTimeLimit = false;

	/**
	 * Used when reporting fail reasons; only setSplashType assigns it, the constructor does not.
	 */
	int mSessionType;

	public void setCanGoNextScreen(boolean b) {
		mbCanGoNextScreen = b;
	}

	public boolean canGoNextScreen() {
		return mbCanGoNextScreen;
	}

	/**
	 * Starts with the gate open, so the next screen is allowed before any check runs.
	 */
	public LaunchScreenStateHandler(Activity rootActivity, int sessionType) {
		super(Looper.getMainLooper());
		this.mDelegate = new LaunchScreenDelegate(rootActivity,
				sessionType, this);

		mFetchTime = -1;
		mImageDownloadTime = -1;
		mStartTime = -1;

		mbCanGoNextScreen = true;

		mImageDownloadStartTime = -1;

		mbSplashScreenHasBeenClicked = false;

		mFailedReasons = new ArrayList<String>();
	}

	/**
	 * Removes every pending message, including scheduled timeouts, before destroying the delegate,
	 * so no stale transition fires afterwards.
	 */
	public void destoryAllHandlerAndMessages() {
		removeCallbacksAndMessages(null);
		mDelegate.destroy();
	}

	public void setSplashType(int sessionType) {
		this.mSessionType = sessionType;
		this.mDelegate.setSplashType(sessionType);
	}

	public void setIsPushSplash(boolean isPush) {
		this.mDelegate.setIsPushSplash(isPush);
	}

	public boolean getIsPushSplash() {
		return this.mDelegate.getIsPushSplash();
	}

	public int getSplashType() {
		return this.mDelegate.getSplashType();
	}

	public void setLaunchScreenFinishListener(LaunchScreenDelegate.LaunchScreenFinishListener launchScreenFinishListener) {
		this.launchScreenFinishListener = launchScreenFinishListener;
		this.mDelegate.setLaunchScreenFinishListener(launchScreenFinishListener);
	}

	public void setSplashADListener(SplashADListener listener) {
		mExportSplashADListener = listener;
	}

	public int getLaunchScreenDuration() {
		return mDelegate.getLaunchScreenDuration();
	}

	/**
	 * Timed entry point: clears the stack and runs the API check at once through transToState,
	 * passing startImage as obj.
	 */
	public void checkLaunchScreen(String startImage) {
		TimeCountUtil.end("launch_totaltime",new String[]{"checkLaunchScreen"});
		TimeCountUtil.start("launch_totaltime");
		stateStack.clear();

		mHasTimeLimit = true;
		transToState(STATE_CHECK_SPLASH, startImage, 0);

	}

	/**
	 * Untimed entry point: skips the API and posts a local-splash transition straight away.
	 */
	public void checkLaunchScreenForSlideSplash() {
		stateStack.clear();

		mHasTimeLimit = false;
		transToState(STATE_SHOW_LOCAL_SPLASH);
	}

	public boolean getHasTimeLimit() {
		return mHasTimeLimit;
	}

	/**
	 * Posts the intercept instead of handling it inline, so it runs after messages already queued;
	 * clearing the flag makes it report a skip.
	 */
	public void finishShowingSplashScreen() {
		mbSplashScreenHasBeenClicked = false;
		sendEmptyMessage(STATE_INTERCEPT_SPLASH_SCREEN);
	}

	/**
	 * Like the no-argument variant, but the clicked flag picks onADScreenClick over onADSkip.
	 */
	public void finishShowingSplashScreen(boolean clicked) {
		mbSplashScreenHasBeenClicked = clicked;
		sendEmptyMessage(STATE_INTERCEPT_SPLASH_SCREEN);
	}

	public void setSplashScreenHasBeenClicked(boolean clicked) {
		mbSplashScreenHasBeenClicked = clicked;
	}

	public void deleteProblematicMateriel(String url) {
		transToState(STATE_DELETE_PROBLEMATIC_MATERIEL, url, 0);
	}

	/*
	 * @param what The value of the message itself, as defined in the
	 * StateMachine subclass.
	 * 
	 * @param obj The object to set the message's obj field to, could be null
	 * 
	 * @param delayMillis The delayed time to send this message
	 */
	protected void transToState(int what, Object obj, long delayMillis) {
		LogUtils.d(TAG,"transToState:"+what);
		// STATE_CHECK_SPLASH bypasses the queue: it is pushed and run on the caller's thread,
		// ignoring delayMillis; every other state is posted with the given delay.
		if(what == STATE_CHECK_SPLASH){
			stateStack.push(STATE_CHECK_SPLASH);
			processCheckSplashState(mSplashFetchTime, obj);
		}else{
			Message msg = obtainMessage();
			msg.what = what;
			if (obj != null) {
				msg.obj = obj;
			}
			sendMessageDelayed(msg, delayMillis);
		}
	}

	/*
	 * @param what The value of the message itself, as defined in the
	 * StateMachine subclass.
	 * 
	 * @param delayMillis The delayed time to send this message
	 */
	protected void transToState(int what, long delayMillis) {
		transToState(what, null, delayMillis);
	}

	/*
	 * @param what The value of the message itself, as defined in the
	 * StateMachine subclass.
	 */
	protected void transToState(int what) {
		transToState(what, null, 0);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg == null) {
			return;
		}
		// Most branches push their state before acting; STATE_UPDATE_SPLASH and
		// STATE_SHOW_LOCAL_SPLASH push inside their process method, and STATE_SHOW_SPLASH_SCREEN
		// is pushed only when showAd runs.
		switch (msg.what) {
		case STATE_INTERCEPT_SPLASH_SCREEN:
			stateStack.push(STATE_INTERCEPT_SPLASH_SCREEN);
			fireExceedTimeEvent(msg.what, 0);
			break;
		case STATE_DELETE_PROBLEMATIC_MATERIEL:
			stateStack.push(STATE_DELETE_PROBLEMATIC_MATERIEL);
			processDeleteProblematicMateriel((String) msg.obj);
			break;
		case STATE_DROP_SPLASH_DATA:
			stateStack.push(STATE_DROP_SPLASH_DATA);
			processDropSplashData();
			break;
		case STATE_UPDATE_SPLASH:
			processUpdateSplash(msg.obj);
			break;
		case STATE_FETCH_SPLASH_IMAGE:
			stateStack.push(STATE_FETCH_SPLASH_IMAGE);
			SplashScreenConfig data = (SplashScreenConfig) msg.obj;
			// Remaining image budget is mSplashWaitingTime minus the time since mStartTime; it
			// goes negative once the budget is spent.
			long timeleft = mSplashWaitingTime
					- System.currentTimeMillis() + mStartTime;
			processFetchSplashImage(data, timeleft);
			break;
		case STATE_CHECK_SPLASH:
			stateStack.push(STATE_CHECK_SPLASH);
			processCheckSplashState(mSplashFetchTime, msg.obj);
			break;
		case STATE_SHOW_LOCAL_SPLASH:
			processShowLocalSplashState();
			break;
		case STATE_SHOW_SPLASH_SCREEN:
			// Only stores the config and reports it loaded; display waits for showAd.
			showConfig = (SplashScreenConfig) msg.obj;
			launchScreenFinishListener.onSplashLoaded();
			break;
		case HELPER_GET_SPLASH_API_RESULT:
			boolean success = msg.arg1 == 1;
			fireGetSplashEvent((SplashScreenConfig[]) msg.obj, success);
			break;
		case HELPER_EXCEED_API_TIME:
		case HELPER_EXCEED_DOWNLOAD_IMAGE_TIME:
		case HELPER_EXCEED_SHOW_SPLASH_TIME:
			fireExceedTimeEvent(msg.what, 0);
			break;
		case HELPER_DOWNLOAD_SPLASH_IMAGE_FINISHED:
			if (msg.obj instanceof SplashScreenConfig) {
				fireDownloadSplashEvent((SplashScreenConfig) msg.obj);
			} else {
				fireDownloadSplashEvent(null);
			}
			break;
		}
	}

	/**
	 * showConfig is null until a STATE_SHOW_SPLASH_SCREEN message has been handled.
	 */
	public void showAd() {
		processShowSplashScreenState(showConfig, mStartTime, mSplashFetchTime,
				mSplashWaitingTime, mFetchTime, mImageDownloadTime);
	}

	private void processUpdateSplash(Object obj) {
		stateStack.push(STATE_UPDATE_SPLASH);
		// Anything other than a config array, including null, takes the drop path of
		// processUpdateSplashState.
		if (obj instanceof SplashScreenConfig[]) {
			SplashScreenConfig[] data = (SplashScreenConfig[]) obj;
			processUpdateSplashState(data);
		} else {
			processUpdateSplashState(null);
		}
	}

	@Override
	public void processCheckSplashState(long splashFetchTime, Object obj) {
		Log.v("AdvertisementLog","checkLaunchScreen. Time counter started");
		// Closes the gate and stamps mStartTime, which later yields mFetchTime and the image time
		// budget.
		mbCanGoNextScreen = false;

		mDelegate.loadServerOffset();

		mStartTime = System.currentTimeMillis();
		mDelegate.processCheckSplashState(splashFetchTime, obj);
		TimeCountUtil.end("launch_totaltime",new String[]{"processCheckSplashState"});
		TimeCountUtil.start("launch_totaltime");

	}

	@Override
	public SplashScreenConfig processShowLocalSplashState() {
		// Re-entry guard: if local showing or splash showing is already on top, a second request
		// is ignored.
		if (stateStack.size() > 0
				&& (stateStack.peek().intValue() == STATE_SHOW_LOCAL_SPLASH || stateStack
						.peek().intValue() == STATE_SHOW_SPLASH_SCREEN)) {
			Log.v("AdvertisementLog","Already enter " + stateStack.peek());
			return null;
		}
		Log.v("AdvertisementLog","showLocalSplashScreens");
		stateStack.push(STATE_SHOW_LOCAL_SPLASH);

		SplashScreenConfig result = mDelegate.processShowLocalSplashState();


		// A local config is posted for display; if none is found, the launch proceeds at once and
		// fail reasons are reported.
		if (result != null) {
			Log.v("AdvertisementLog","Found local image path for aid " + result.getAid());
			transToState(STATE_SHOW_SPLASH_SCREEN, result, 0);
		} else {
			mbCanGoNextScreen = true;
			reportSplashFailReasons();
			// 常规启动广告没有资源,马上通知launch main流程
			if(mDelegate!=null && mDelegate.getLaunchScreenFinishListener()!=null){
				mDelegate.getLaunchScreenFinishListener().onSplashFinished();
			}
		}

		SplashScreenDbUtil.scheduleSplashImageDownload();

		// A prior API timeout leaves HELPER_EXCEED_API_TIME in the stack; in that case the
		// delegate also drops its splash data.
		if (stateStack.contains(HELPER_EXCEED_API_TIME)) {
			mDelegate.processDropSplashData();
		}

		// The chosen config travels through the posted message, so the return value is null on
		// every path.
		return null;
	}

	@Override
	public boolean processShowSplashScreenState(SplashScreenConfig data,
			long mStartTime, long mSplashFetchTime, long mSplashWaitingTime,
			long mFetchTime, long mImageDownloadTime) {
		// Blocks a second display when showAd is called again.
		if (stateStack.size() > 0
				&& stateStack.peek().intValue() == STATE_SHOW_SPLASH_SCREEN) {
			Log.v("AdvertisementLog","Already enter " + stateStack.peek());
			return false;
		}
		stateStack.push(STATE_SHOW_SPLASH_SCREEN);
		boolean result = mDelegate.processShowSplashScreenState(data,
				mStartTime, mSplashFetchTime, mSplashWaitingTime, mFetchTime,
				mImageDownloadTime);
		// On failure the gate opens and reasons are reported; on success onADPresent is called,
		// which needs setSplashADListener to have run.
		if (!result) {
			mbCanGoNextScreen = true;
			reportSplashFailReasons();
		}else{
			mExportSplashADListener.onADPresent();
		}

		return result;
	}

	@Override
	public void processDropSplashData() {
		// Reason "empty" marks a null or empty API result.
		processDropSplashData("empty");
	}

	/**
	 * Reasons are reported and the finish listener notified before destoryAllHandlerAndMessages
	 * destroys the delegate and clears pending timeouts.
	 */
	public void processDropSplashData(String reason) {
		addSplashFailReason(reason);
		mbCanGoNextScreen = true;
		reportSplashFailReasons();
		mDelegate.processDropSplashData();
		// 常规启动广告没有资源,马上通知launch main流程
		if(mDelegate!=null && mDelegate.getLaunchScreenFinishListener()!=null){
			mDelegate.getLaunchScreenFinishListener().onSplashFinished();
		}

		destoryAllHandlerAndMessages();
	}

	@Override
	public void processDeleteProblematicMateriel(String url) {
		// Opens the gate and reports the reasons collected so far after the delegate call.
		mDelegate.processDeleteProblematicMateriel(url);
		mbCanGoNextScreen = true;
		reportSplashFailReasons();
	}

	@Override
	public void processFetchSplashImage(SplashScreenConfig data, long timeleft) {
		mDelegate.showDebugMessage(
				R.string.ad_debug_msg_splash_image_download_message,
				data.getAid());

		// Start stamp for mImageDownloadTime, also recorded for timing reports.
		mImageDownloadStartTime = System.currentTimeMillis();
		SplashTimeRecordUtil.setSplashImageDownloadStartTime(mImageDownloadStartTime);
		mDelegate.processFetchSplashImage(data, timeleft);
	}

	@Override
	public void processUpdateSplashState(SplashScreenConfig[] data) {
		// Only data[0] is used; a null or empty array drops the splash.
		if (data != null && data.length > 0) {
			SplashScreenConfig newSplash = data[0];

			// An unsupported template drops the whole attempt with reason unsupported_ad_temp.
			if(SplashScreenHelper.isInvalidTemplate(newSplash)){
				stateStack.push(STATE_DROP_SPLASH_DATA);
				processDropSplashData("unsupported_ad_temp");
				return;
			}

			mDelegate.processUpdateSplashState(data);

			boolean isNoAD = true;
			// If the first entry is null, a random valid non-slide config from the database
			// replaces it; isNoAD turns false only when the database has none, which records
			// invalid instead of no_ad.
			if (newSplash != null) {
				Log.v("AdvertisementLog","Found real time splash = " + newSplash.getAid());
				mDelegate
						.showDebugMessage(
								R.string.ad_debug_msg_splash_show_debug_message,
								newSplash.getAid());
			} else {
				Log.v("AdvertisementLog","No real time splash found. Shuffle a local splash.");
				SplashScreenConfig[] localSplashes = SplashScreenDbUtil
						.getValidNonSlideSplashScreens();
				if (localSplashes == null || localSplashes.length < 1) {
					isNoAD = false;
					addSplashFailReason("invalid");
				} else {
					isNoAD = true;
					newSplash = SplashScreenDbUtil.shuffleRandomSplashFromDb(localSplashes);
				}
			}

			if (newSplash != null) {
				SplashTimeRecordUtil.setSplashIsCache(newSplash.getIsCache());
				// No local image: a cached config whose display type isn't 1 falls back to local
				// showing (code 403); otherwise the image is fetched (code 400).
				if(newSplash.getLocalImageFilePath() == null){
					if(newSplash.getDisplayType() != 1 && newSplash.getIsCache()){
						SplashTimeRecordUtil.setSplashIsRealTime(false);

						if(mSplashStateListener != null){
							mSplashStateListener.onProcessConfigs(403);
						}

						transToState(STATE_SHOW_LOCAL_SPLASH);
					}else{
						SplashTimeRecordUtil.setSplashIsRealTime(true);

						transToState(STATE_FETCH_SPLASH_IMAGE, newSplash, 0);

						if(mSplashStateListener != null){
							mSplashStateListener.onProcessConfigs(400);
						}

					}
				}else{
					// Image already on disk: download time is 0 and the config is shown directly
					// (code 401).
					SplashTimeRecordUtil.setSplashIsRealTime(false);
					Log.v("AdvertisementLog","Found local image path for aid " + newSplash.getAid());
					mImageDownloadTime = 0;
					transToState(STATE_SHOW_SPLASH_SCREEN, newSplash, 0);

					if(mSplashStateListener != null){
						mSplashStateListener.onProcessConfigs(401);
					}
				}
			} else {
				// Reached only when no usable config came out of the fallback; no_ad is added
				// unless invalid was already recorded.
				if (isNoAD) {
					addSplashFailReason("no_ad");
				}
				if(mSplashStateListener != null){
					mSplashStateListener.onProcessConfigs(402);
				}
				transToState(STATE_SHOW_LOCAL_SPLASH);
			}
		} else {
			// Null or empty API result drops the splash with reason empty.
			stateStack.push(STATE_DROP_SPLASH_DATA);
			processDropSplashData();
		}

	}

	@Override
	public void fireExceedTimeEvent(int event, long when) {
		// An API timeout counts only while the check is still on top. Pushing the event then makes
		// a late API result be ignored in turn.
		if (event == HELPER_EXCEED_API_TIME) {
			if (stateStack.peek() != STATE_CHECK_SPLASH) {
				Log.v("AdvertisementLog","Disguard state " + event);
				return;
			}
			SplashTimeRecordUtil.setSplashApiEndTime(System.currentTimeMillis(),3);

			stateStack.push(event);
			mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_fetch_time_exceed_message);

			addSplashFailReason("timeout");
			transToState(STATE_SHOW_LOCAL_SPLASH);
		} else if (event == HELPER_EXCEED_DOWNLOAD_IMAGE_TIME) {
			synchronized (LOCK) {
				// Same first-wins rule for the image download, checked under LOCK.
				if (stateStack.peek() != STATE_FETCH_SPLASH_IMAGE) {
					Log.v("AdvertisementLog","Disguard state " + event);
					return;
				}
				SplashTimeRecordUtil.setSplashImageDownloadEndTime(System.currentTimeMillis(),3);
				mDelegate.showDebugMessage(
						R.string.ad_debug_msg_splash_waiting_time_exceed_message,
						mSplashWaitingTime);

				stateStack.push(event);

				addSplashFailReason("download_timeout");

				if(mSplashStateListener != null){
					mSplashStateListener.onFinishDownloadMaterial(200, mImageDownloadTime);
				}

				transToState(STATE_SHOW_LOCAL_SPLASH);
			}
		} else if (event == HELPER_EXCEED_SHOW_SPLASH_TIME) {
			// Ignored once the user has intercepted the splash, so a skip or click isn't followed
			// by a time-over report.
			if (stateStack.peek() == STATE_INTERCEPT_SPLASH_SCREEN) {
				return;
			}
			Log.e("AdvertisementLog","Splash screen has shown. Start to load main activity.");
			//splash已展示，走常规主线程phase加载流程
			mbCanGoNextScreen = true;
			mExportSplashADListener.onADTimeOver();
			if(mDelegate!=null && mDelegate.getLaunchScreenFinishListener()!=null){
				mDelegate.getLaunchScreenFinishListener().onSplashFinished();
			}
			reportSplashTime();
		} else if (event == STATE_INTERCEPT_SPLASH_SCREEN) {
			// A click reports onADScreenClick and leaves the gate as it is; otherwise it counts as
			// a skip and opens the gate.
			if(mbSplashScreenHasBeenClicked){
				mExportSplashADListener.onADScreenClick();
			}else{
				mbCanGoNextScreen = true;
				mExportSplashADListener.onADSkip();
			}

			if(mDelegate!=null && mDelegate.getLaunchScreenFinishListener()!=null){
				mDelegate.getLaunchScreenFinishListener().onSplashFinished();
			}
			reportSplashTime();
		}
	}

	private void reportSplashTime() {
		SplashTimeRecordUtil.setSplashShowEndTime(System.currentTimeMillis());
		SplashTimeRecordUtil.reportSplashTime();
	}

	@Override
	public void fireGetSplashEvent(SplashScreenConfig[] data, boolean b) {
		TimeCountUtil.end("launch_totaltime",new String[]{"fireGetSplashEvent"});
		TimeCountUtil.start("launch_totaltime");
		LogUtils.d(TAG,"stateStack peek"+ stateStack.peek());
		// First event wins: the result is used only if no timeout has been pushed on top of the
		// check.
		if (stateStack.peek() == STATE_CHECK_SPLASH) {
			stateStack.push(HELPER_GET_SPLASH_API_RESULT);
			// Latency from mStartTime, e.g. start at t=1000 and result at t=1350 gives 350 ms.
			mFetchTime = System.currentTimeMillis() - mStartTime;
			if (b) {
				if(mSplashStateListener != null){
					mSplashStateListener.onApiReturnResult(301);
				}
				Log.i("AdvertisementLog","Fetch API response time(success) = " + mFetchTime + "ms");
				LogUtils.d(TAG,"processUpdateSplash");
				processUpdateSplash(data);
			} else {
				if(mSplashStateListener != null){
					mSplashStateListener.onApiReturnResult(300);
				}
				Log.i("AdvertisementLog","Fetch API response time(failed) = " + mFetchTime + "ms");
				mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_fetch_error_message);
				transToState(STATE_SHOW_LOCAL_SPLASH);
			}
		} else {
			// 兼容接口回调和超时回调同时进来的情况, 以超时回调为主
			Log.i("AdvertisementLog","Already exceed get api timeout, disguard this state : "
					+ HELPER_GET_SPLASH_API_RESULT);
		}
	}


	@Override
	public void fireDownloadSplashEvent(SplashScreenConfig data) {
		if (stateStack.peek() == STATE_FETCH_SPLASH_IMAGE) {
			stateStack.push(HELPER_DOWNLOAD_SPLASH_IMAGE_FINISHED);

			// Timing state is 1 for a downloaded config and 2 for a null one; the timeout path
			// passes 3.
			int state = data == null ? 2 : 1;
			SplashTimeRecordUtil.setSplashImageDownloadEndTime(System.currentTimeMillis(),state);

			if (data == null) {
				addSplashFailReason("download_fail");

				transToState(STATE_SHOW_LOCAL_SPLASH);

				if(mSplashStateListener != null){
					mSplashStateListener.onFinishDownloadMaterial(201, -1);
				}
			} else {
				synchronized (LOCK) {
					// Download duration, e.g. started at 5000 and done at 5800 gives 800 ms.
					mImageDownloadTime = System.currentTimeMillis()
							- mImageDownloadStartTime;
					Log.i("AdvertisementLog","Downloaded image time = " + mImageDownloadTime + "ms");
					Log.v("AdvertisementLog","Download image success, show it now");
					transToState(STATE_SHOW_SPLASH_SCREEN, data, 0);

					if(mSplashStateListener != null){
						mSplashStateListener.onFinishDownloadMaterial(202, mImageDownloadTime);
					}
				}
			}
		} else {
			Log.i("AdvertisementLog","Already exceed fetch image timeout, disguard this state : "
					+ HELPER_DOWNLOAD_SPLASH_IMAGE_FINISHED);
		}
	}

	/**
	 * Reasons collected in order; no method here clears the list.
	 */
	List<String> mFailedReasons;

	public void addSplashFailReason(String reason){
		Log.e("AdvertisementLog", "Add fail reason : " + reason);
		mFailedReasons.add(reason);
		Log.e("AdvertisementLog", "After adding reason, the list now is : " + mFailedReasons.toString());
	}

	public void reportSplashFailReasons(){
		if(mExportSplashADListener != null){
			// Reports the whole list in List.toString form, e.g. [timeout, download_fail].
			mExportSplashADListener.onADFail(mFailedReasons.toString());
		}
		ThreadUtils.post2Logic(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> eventMap = new HashMap<>();
				eventMap.put("sessionType", String.valueOf(mSessionType));
				HashMap<String, String> valueMap = new HashMap<>();
				if (mSessionType == 1) {
					valueMap.put("reason",mFailedReasons.toString());
				}
			}
		});
	}
}
