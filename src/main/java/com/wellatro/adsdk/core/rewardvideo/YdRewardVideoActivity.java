/*
 * Plays a full-screen reward video ad described by one of two kinds of ad info extra. It counts
 * down the remaining seconds, watches for stalled playback, and on completion shows an end popup
 * whose call-to-action button opens a landing page or launches, installs or downloads an app.
 * onCreate builds an AdInfoHelper from the intent and starts playback. onPrepared stores the
 * duration and calls play(). onStart and onStop resume or pause the video and start or stop the
 * two Timers. The static listeners are set before launch and cleared in onDestroy, and a package
 * broadcast receiver switches the button to "open" once the advertised app is installed.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.gametask.TaskAdInfo;
import com.wellatro.adsdk.helper.ImageLoaderHelper;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.NetUtil;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.medialoader.utils.LogUtil;
import com.wellatro.adsdk.widget.view.SimpleDialog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each createIntent sets only one of the two extras, and getParams_2 accepts either. The Activity
 * lifecycle, the playback callbacks and the click and download listeners all share the fields
 * below.
 */
@NBSInstrumented
public class YdRewardVideoActivity extends Activity {
	private static final String EXTRA_AD_INFO = "EXTRA_AD_INFO";
	private static final String EXTRA_AD_INFO_TASK = "EXTRA_AD_INFO_TASK";

	public NBSTraceUnit _nbs_trace;

	private AppInstallReceiver appInstallReceiver = new AppInstallReceiver();
	/**
	 * firstTimeStart and firstTimePlay make the show report and the video-start report fire once
	 * per instance. stopped blocks play() while the activity is not visible.
	 */
	private boolean firstTimeStart = true;
	private boolean firstTimePlay = true;
	private boolean stopped = false;

	AdInfoHelper adInfoHelper;
	DownloadTask downloadTask;

	RewardVideoView rewardVideoView;
	View progressBarVideoLoading;
	TextView textCountDown;
	ImageView volumeMuteBtnWrap;
	View textCountDownWrap;
	View wrapBottomBar;
	View btnClose;
	TextView btnOperation;

	private ImageView imgAd;
	private TextView textTitle;
	private TextView textDesc;
	private TextView textSource;

	private View popUp;
	private ImageView imgPopup;
	private TextView popupTitle;
	private TextView popupDesc;
	TextView btnPopupOpera;

	/**
	 * Position seen at the previous error-check tick; a repeat of this value counts as a stall.
	 */
	private long lastPosition;
	/**
	 * Set when playback completes; after that, player errors are ignored and onStart does not
	 * restart the error-check timer.
	 */
	boolean finished = false;
	private Timer errorCheckTimer;
	private Timer countDownTimer;
	/**
	 * Number of consecutive error-check ticks without progress while the network is connected;
	 * three of them end the ad.
	 */
	private int hangCountDown;

	/**
	 * Video length in milliseconds, set in onPrepared. The countdown only starts through play(),
	 * which needs a prepared video, so it never runs before this value is set.
	 */
	long duration;

	/**
	 * Static so the caller can set them through the setters before the activity exists. onDestroy
	 * clears them, so they serve a single showing.
	 */
	static YdRewardVideoAd.RewardVideoAdListener rewardVideoAdListener;
	static DownloadListener downloadListener;

	/**
	 * Remaining seconds, rounded to the nearest whole second by the countdown tick.
	 */
	long secondsLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		firstTimeStart = true;
		firstTimePlay = true;
		LogUtil.writeDebugLogs(LogUtils.isDebug());
		// Keeps the display awake for the whole playback.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_yd_reward_video);

		// When neither extra is present, getParams_2 has already called finish() and left
		// adInfoHelper null, so view setup and playback are skipped.
		getParams_2();
		if (adInfoHelper == null) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		initComponents();
		registerReceiver();

		// Playback always starts with sound on, whatever mute state the view reports.
		if (rewardVideoView.isMute()) {
			rewardVideoView.setVolumeUnMute();
		}

		// Preparation is asynchronous; playback continues in
		// onPlayStatusChangedListener.onPrepared.
		rewardVideoView.playVideo(adInfoHelper.getVideoUrl());
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		stopped = false;
		// The view report and onAdShow fire only on the first start, not when the user returns
		// from another app.
		if (firstTimeStart) {
			firstTimeStart = false;
			adInfoHelper.reportViewNSEvent();
			if (rewardVideoAdListener != null) {
				rewardVideoAdListener.onAdShow();
			}
		}

		if (!finished) {
			startErrorCheckTimer();
		}

		// When coming back after preparation, playback resumes here. Before preparation,
		// onPrepared starts it instead.
		if (rewardVideoView.isPrepared()) {
			play();
		}
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		// Set before pausing so that a play() triggered by onPrepared while the activity is hidden
		// does nothing.
		stopped = true;
		rewardVideoView.pause();
		stopCountDown();
		stopErrorCheckTimer();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// rewardVideoView is null only when onCreate returned early, in which case the receiver
		// was never registered and must not be unregistered.
		if (rewardVideoView != null) {
			rewardVideoView.releaseVideo();
			unregisterReceiver(appInstallReceiver);
		}
		stopDownload();
		// Clearing the static listeners stops callbacks into a caller from an activity that is
		// already gone.
		rewardVideoAdListener = null;
		downloadListener = null;
		adInfoHelper = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the popup is hidden, Back is consumed, so the user cannot leave during playback.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popUp.getVisibility() != View.VISIBLE) {
				return true;
			}
		}

		// The system handles the volume key first. The icon is refreshed 500 ms later so it
		// reflects the mute state after the volume change.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			boolean andKey = super.onKeyDown(keyCode, event);
			rewardVideoView.postDelayed(new Runnable() {
				@Override
				public void run() {
					setStatus4Mute();
				}
			}, 500);
			return andKey;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back only works once the popup is visible, and leaving that way reports onAdClose like
		// the close button.
		if (popUp.getVisibility() == View.VISIBLE) {
			super.onBackPressed();
			finishAndCallBack();
		}
	}


	/**
	 * Destroys any running download and clears the field so a later click can start a new one.
	 */
	final void stopDownload() {
		if (downloadTask != null) {
			downloadTask.onDestroy();
			downloadTask = null;
		}
	}

	/**
	 * Either extra may be null. AdInfoHelper receives both, and the activity finishes only when
	 * both are missing.
	 */
	private void getParams_2() {
		Intent intent = getIntent();
		SplashScreenConfig adInfo = (SplashScreenConfig) intent.getSerializableExtra(EXTRA_AD_INFO);
		TaskAdInfo taskAdInfo = intent.getParcelableExtra(EXTRA_AD_INFO_TASK);
		if (taskAdInfo == null && adInfo == null) {
			finish();
			LogUtils.e(YdRewardVideoActivity.class.getSimpleName() + " no ad info!");
			return;
		}

		adInfoHelper = new AdInfoHelper(adInfo, taskAdInfo);
	}

	private void initComponents() {
		rewardVideoView = (RewardVideoView) findViewById(R.id.reward_video);
		rewardVideoView.setOnPreparedListener(onPlayStatusChangedListener);

		textCountDown = (TextView) findViewById(R.id.textCountDown);
		textCountDownWrap = findViewById(R.id.textCountDownWrap);

		btnOperation = (TextView) findViewById(R.id.btnOperation);
		btnOperation.setOnClickListener(onClickListener);
		volumeMuteBtnWrap = (ImageView) findViewById(R.id.volumeMuteBtnWrap);
		volumeMuteBtnWrap.setOnClickListener(onClickListener);

		imgAd = (ImageView) findViewById(R.id.imgAd);
		ImageLoaderHelper.displayRoundCornerImage(imgAd, adInfoHelper.getLogoImage());

		wrapBottomBar = findViewById(R.id.wrapBottomBar);

		popUp = findViewById(R.id.popUp);
		popUp.setVisibility(View.GONE);

		imgPopup = (ImageView) findViewById(R.id.imgPopup);
		ImageLoaderHelper.displayRoundCornerImage(imgPopup, adInfoHelper.getLogoImage());
		textTitle = (TextView) findViewById(R.id.textTitle);
		textTitle.setText(adInfoHelper.getAdTitle());
		textDesc = (TextView) findViewById(R.id.textDesc);
		textDesc.setText(adInfoHelper.getActionDesc());
		textSource = (TextView) findViewById(R.id.textSource);
		textSource.setText(adInfoHelper.getSource());

		popupTitle = (TextView) findViewById(R.id.popupTitle);
		popupTitle.setText(adInfoHelper.getAdTitle());
		popupDesc = (TextView) findViewById(R.id.popupDesc);
		popupDesc.setText(adInfoHelper.getActionDesc());
		btnPopupOpera = (TextView) findViewById(R.id.btnPopupOpera);
		btnPopupOpera.setOnClickListener(onClickListener);
		btnClose = findViewById(R.id.btnClose);
		btnClose.setOnClickListener(onClickListener);

		progressBarVideoLoading = findViewById(R.id.videoLoading);
		progressBarVideoLoading.setVisibility(View.VISIBLE);

		// On a fresh create no download exists yet, so the popup button gets its attention
		// animation.
		if (downloadTask == null) {
			Animation btnFrameAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_reward_open);
			btnPopupOpera.startAnimation(btnFrameAnimation);
		}

		setBtnText();

		// Runs on every layout pass and passes the overlap between the video and the bottom bar.
		// For example, a video bottom at 1800 px and a bar top at 1600 px give 200.
		wrapBottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				rewardVideoView.setMarginBottom4Center(rewardVideoView.getBottom() - wrapBottomBar.getTop());
			}
		});
	}

	/**
	 * Template 275 always shows "open". Template 276 shows "open" if the package is installed,
	 * "install" if a valid APK for the action URL is already stored, and otherwise "download". Any
	 * other template keeps the layout's text. It is reused after a failed download to restore the
	 * label.
	 */
	private void setBtnText() {
		if (adInfoHelper.getTemplate() == 275) {
			btnOperation.setText(R.string.open);
			btnPopupOpera.setText(R.string.open);
		} else if (adInfoHelper.getTemplate() == 276) {
			if (isPackageInstalled(adInfoHelper.getPn())) {
				btnOperation.setText(R.string.open);
				btnPopupOpera.setText(R.string.open);
			}
			else {
				if (DownloadTask.isApkFileValid(this, adInfoHelper.getActionUrl())) {
					btnOperation.setText(R.string.install);
					btnPopupOpera.setText(R.string.install);
				}
				else {
					btnOperation.setText(R.string.clickDownload);
					btnPopupOpera.setText(R.string.clickDownload);
				}
			}
		}
	}

	/**
	 * Package broadcasts carry a package: URI, so the filter needs the "package" data scheme to
	 * match them.
	 */
	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
		intentFilter.addDataScheme("package");
		registerReceiver(appInstallReceiver, intentFilter);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
	 * to false.
	 */
	final boolean isPackageInstalled(String packagename) {
		try {
			PackageManager pm = getPackageManager();
			pm.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static Intent createIntent(Activity activity, SplashScreenConfig adInfo) {
		Intent intent = new Intent(activity, YdRewardVideoActivity.class);
		intent.putExtra(EXTRA_AD_INFO, adInfo);
		return intent;
	}

	public static Intent createIntent(Activity activity, TaskAdInfo taskAdInfo) {
		Intent intent = new Intent(activity, YdRewardVideoActivity.class);
		intent.putExtra(EXTRA_AD_INFO_TASK, taskAdInfo);
		return intent;
	}

	final void play() {
		// Does nothing while the activity is stopped or the end popup is showing.
		if (stopped || popUp.getVisibility() == View.VISIBLE) {
			return;
		}

		setStatus4Mute();
		finished = false;
		// Resetting the stall counter keeps time spent paused from counting toward the three-tick
		// error limit.
		hangCountDown = 0;
		rewardVideoView.start();
		startCountDown();

		if (firstTimePlay) {
			firstTimePlay = false;
			adInfoHelper.reportVideoStart();
		}

	}

	final void showPopup() {
		popUp.setVisibility(View.VISIBLE);
	}

	/**
	 * The first tick runs immediately, then one runs every second on the Timer thread. The
	 * position goes to the helper from that thread, while the label update is posted to the main
	 * thread. Example: duration 30000 and position 12400 give 17.6, shown as 18.
	 */
	private void startCountDown() {
		countDownTimer = new Timer();
		countDownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				adInfoHelper.setCurrentPosition((int) rewardVideoView.getCurrentPosition());
				ThreadUtils.post2UI(new Runnable() {
					@Override
					public void run() {
						double second = (duration - rewardVideoView.getCurrentPosition()) / 1000.0;
						secondsLeft = Math.round(second);
						textCountDown.setText(String.valueOf(secondsLeft));
						textCountDown.setVisibility(View.VISIBLE);
						textCountDownWrap.setVisibility(View.VISIBLE);
					}
				});
			}
		}, 0, 1000);
	}

	final void stopCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * The first check comes 2 s after start and then one every 5 s, on the Timer's background
	 * thread.
	 */
	private void startErrorCheckTimer() {
		errorCheckTimer = new Timer();
		errorCheckTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				checkVideoValidStatus();
			}
		}, 2000, 5000);
	}

	final void stopErrorCheckTimer() {
		if (errorCheckTimer != null) {
			errorCheckTimer.cancel();
			errorCheckTimer = null;
		}
	}

	/**
	 * If the position has not moved and the device is offline, the ad fails at once. If it is
	 * online, only the third consecutive unmoved tick (about 15 s) fails it. Any movement resets
	 * the counter and records the new position.
	 */
	final void checkVideoValidStatus() {
		long curPos = rewardVideoView.getCurrentPosition();
		if (lastPosition == curPos) {
			if (!NetUtil.isConnected()) {
				callbackErrorAndFinish(101, "failed to download video!");
			}
			else {
				hangCountDown++;
				if (hangCountDown >= 3) {
					callbackErrorAndFinish(101, "failed to download video!");
				}
			}
		} else {
			hangCountDown = 0;
			lastPosition = curPos;
		}
	}

	/**
	 * Both timers are cancelled first so no further ticks run. The listener call is posted to the
	 * main thread because this method is reached from the error-check Timer thread.
	 */
	private void callbackErrorAndFinish(final int errorCode, final String errorMsg) {
		stopErrorCheckTimer();
		stopCountDown();
		if (rewardVideoAdListener != null) {
			ThreadUtils.post2UI(new Runnable() {
				@Override
				public void run() {
					rewardVideoAdListener.onAdError(errorCode, errorMsg);
				}
			});
		}
		YdRewardVideoActivity.this.finish();
	}

	/**
	 * onPrepared hides the loading indicator, stores the duration both here and in the helper,
	 * then tries play(). If the activity is stopped, play() does nothing and onStart resumes
	 * playback later.
	 */
	private RewardVideoView.OnPlayStatusChangedListener onPlayStatusChangedListener = new RewardVideoView.OnPlayStatusChangedListener() {
		@Override
		public void onPrepared(long duration) {
			progressBarVideoLoading.setVisibility(View.GONE);
			YdRewardVideoActivity.this.duration = duration;
			adInfoHelper.setVideoDuration((int) duration);
			play();
		}

		@Override
		public void onCompletion() {
			// Marks completion, hides the countdown and stops both timers. It then shows the
			// popup, which also enables Back, and notifies the listener and the reporter.
			finished = true;
			textCountDown.setVisibility(View.GONE);
			textCountDownWrap.setVisibility(View.GONE);
			stopErrorCheckTimer();
			stopCountDown();
			showPopup();

			if (rewardVideoAdListener != null) {
				rewardVideoAdListener.onVideoComplete();
			}

			adInfoHelper.reportVideoFinish();

		}

		@Override
		public void onError(final int errorCode, final String errorMsg) {
			// Errors after completion are ignored so the end popup stays on screen.
			if (!finished) {
				if (rewardVideoAdListener != null) {
					ThreadUtils.post2UI(new Runnable() {
						@Override
						public void run() {
							rewardVideoAdListener.onAdError(errorCode, errorMsg);
						}
					});
				}
				YdRewardVideoActivity.this.finish();
			}
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			// Both call-to-action buttons do the same thing. The click is reported and onAdClick
			// fires whichever branch runs, even when a download is already in progress.
			if (v == btnOperation || v == btnPopupOpera) {
				if (adInfoHelper.getTemplate() == 275) {
					openLandingPage();
				}
				else if (adInfoHelper.getTemplate() == 276) {
					// Order for template 276: launch the installed app, else install an APK that
					// is already stored, else start a download unless one is already running.
					if (isPackageInstalled(adInfoHelper.getPn())) {
						Intent launchWechatIntent = getPackageManager().getLaunchIntentForPackage(adInfoHelper.getPn());
						if (launchWechatIntent != null) {
							launchWechatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(launchWechatIntent);
						}
					}
					else if (DownloadTask.isApkFileValid(YdRewardVideoActivity.this, adInfoHelper.getActionUrl())) {
						installApp(DownloadTask.getApkFilePath(YdRewardVideoActivity.this, adInfoHelper.getActionUrl()));
					}
					else {
						if (downloadTask == null) {
							startDownload();
						}
					}
				}

				adInfoHelper.reportClickEvent();
				if (rewardVideoAdListener != null) {
					rewardVideoAdListener.onAdClick();
				}
			} else if (v == volumeMuteBtnWrap) {
				rewardVideoView.toggleVolumeMute();
				setStatus4Mute();
			} else if (v == btnClose) {
				finishAndCallBack();
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	};

	/**
	 * Finishes the activity and reports onAdClose. This is used by the close button and by Back
	 * once the popup is visible.
	 */
	final void finishAndCallBack() {
		finish();
		if (rewardVideoAdListener != null) {
			rewardVideoAdListener.onAdClose();
		}
	}

	/**
	 * Chooses the mute button icon from the view's current mute state. It is called after toggles,
	 * volume keys and each play().
	 */
	final void setStatus4Mute() {
		if (rewardVideoView.isMute()) {
			volumeMuteBtnWrap.setImageResource(R.drawable.unmute);
		} else {
			volumeMuteBtnWrap.setImageResource(R.drawable.mute);
		}
	}

	/**
	 * Starts the download for the action URL, shows both labels at 0 percent, and reports the
	 * download start.
	 */
	final void startDownload() {
		downloadTask = new DownloadTask(this, adInfoHelper.getActionUrl());
		downloadTask.setOnProgressChangedListener(onProgressChangedListener);
		downloadTask.start();
		btnOperation.setText(String.format(getText(R.string.downloading).toString(), "0"));
		btnPopupOpera.setText(String.format(getText(R.string.downloading).toString(), "0"));
		adInfoHelper.reportAppStartDownload();
	}

	/**
	 * On Android N and later, the APK is exposed as a content URI through FileProvider with the
	 * authority packageName + ".fileprovider", and read permission is granted, because file URIs
	 * cannot be passed to other apps there. Older versions use a plain file URI. If no activity
	 * can handle the intent, the APK file is deleted.
	 */
	final void installApp(String filePath) {
		File file = new File(filePath);

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri uri = FileProvider.getUriForFile(YdRewardVideoActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		try {
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Must be called before the activity is started; onDestroy resets both setters' fields to
	 * null.
	 */
	static void setRewardVideoAdListener(YdRewardVideoAd.RewardVideoAdListener listener) {
		rewardVideoAdListener = listener;
	}

	static void setDownloadListener(DownloadListener listener) {
		downloadListener = listener;
	}

	/**
	 * On success, the download is reported, the labels change to "install" and the installer
	 * opens. On failure, the task is dropped, the labels are restored through setBtnText, and the
	 * listener gets the action URL.
	 */
	private DownloadTask.OnProgressChangedListener onProgressChangedListener = new DownloadTask.OnProgressChangedListener() {
		@Override
		public void onDownloadSuccess(final String path) {
			adInfoHelper.reportAppDownloadSuccess();
			btnOperation.setText(R.string.install);
			btnPopupOpera.setText(R.string.install);
			if (downloadListener != null) {
				downloadListener.onDownloadFinished(adInfoHelper.getPn());
			}

			installApp(path);
		}

		@Override
		public void onDownloadFail(final String errorMsg) {
			stopDownload();
			setBtnText();
			if (downloadListener != null) {
				downloadListener.onDownloadFailed(adInfoHelper.getActionUrl());
			}
		}

		@Override
		public void onDownloadProgress(int current, int total) {
			// A progress event at 0 bytes reports the download start again.
			if (current == 0) {
				adInfoHelper.reportAppStartDownload();
			}

			int progress = 0;
			if (total != 0) {
				// The product is computed in long to avoid int overflow. For example, current
				// 30,000,000 times 100 exceeds Integer.MAX_VALUE, and divided by a total of
				// 60,000,000 it gives 50. A total of 0 shows 0 percent.
				progress = (int) ((long) current * 100 / total);
			}
			btnOperation.setText(String.format(getText(R.string.downloading).toString(), String.valueOf(progress)));
			btnPopupOpera.setText(String.format(getText(R.string.downloading).toString(), String.valueOf(progress)));

			if (downloadListener != null) {
				downloadListener.onDownloadProgress(adInfoHelper.getPn(), progress);
			}
		}
	};

	/**
	 * Shows a two-button dialog: the left button only dismisses it, and the right button dismisses
	 * it and starts the download.
	 */
	private void confirmDownload()  {
		SimpleDialog.SimpleListener simpleListener = new SimpleDialog.SimpleListener() {
			@Override
			public void onBtnLeftClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onBtnRightClick(Dialog dialog) {
				dialog.dismiss();
				startDownload();
			}
		};

		SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
				.setLeftBtnStr("取消")
				.setRightBtnStr("继续")
				.setMessage("确认下载这个App吗？")
				.setSimpleListener(simpleListener)
				.createDialog(this);
		dialog.show();
	}

	/**
	 * Delegates the landing-page opening to AdInfoHelper, using this activity as the context.
	 */
	final void openLandingPage() {
		adInfoHelper.openLandingPage(this);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * Acts only on ACTION_PACKAGE_ADDED for the advertised package. It switches both labels to
	 * "open", deletes the downloaded APK if present, and notifies the download listener.
	 * ACTION_PACKAGE_INSTALL is registered but not handled here.
	 */
	private class AppInstallReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
				String packageName = intent.getData().getSchemeSpecificPart();
				if (TextUtils.equals(adInfoHelper.getPn(), packageName)) {
					btnOperation.setText(R.string.open);
					btnPopupOpera.setText(R.string.open);

					File file = DownloadTask.getApkFile(YdRewardVideoActivity.this, adInfoHelper.getActionUrl());
					if (file != null && file.exists()) {
						file.delete();
					}

					if (downloadListener != null) {
						downloadListener.onInstalled(adInfoHelper.getPn());
					}
				}
			}
		}
	}

}
