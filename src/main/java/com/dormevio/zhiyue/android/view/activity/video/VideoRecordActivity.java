/*
 * Full-screen camera screen that captures photos or records video sections through the short-video
 * recorder and is opened for a result by the static start methods, which first check camera and
 * microphone permissions. onCreateContent builds the output paths, configures and prepares the
 * recorder against the preview surface, then sizes the capture-button area and sets the tip text.
 * Recorder callbacks for readiness, section changes, focus and save results arrive through the
 * three listener interfaces, and those that touch views are run through runOnUiThread with small
 * task objects. The captured media type and path are kept in instance state so a recreated screen
 * can show the result again with confirm buttons. Lifecycle methods pause, resume and destroy the
 * recorder and playback view, and wrap the super calls with tracing hooks.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.eventdata.VideoRuleHolder;
import com.dormevio.zhiyue.android.qncamera.camera.CaptureLayout;
import com.dormevio.zhiyue.android.qncamera.camera.listener.ResultListener;
import com.dormevio.zhiyue.android.qncamera.camera.CameraCapabilityCheck;
import com.dormevio.zhiyue.android.qncamera.paths.CameraRecordConfig;
import com.dormevio.zhiyue.android.qncamera.paths.ShortVideoPaths;
import com.dormevio.zhiyue.android.qncamera.view.FocusIndicator;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.pili.pldroid.player.widget.PLVideoView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;

import io.rong.eventbus.EventBus;

import java.util.List;
import java.util.Stack;

/**
 * Implements the recorder's focus, record-state and save listeners itself, so the callbacks below
 * all act on this activity's fields.
 */
@NBSInstrumented
public class VideoRecordActivity extends ZhiyueSlideActivity implements PLFocusListener, PLRecordStateListener, PLVideoSaveListener {

    /**
     * Playback view for a recorded video; it is started in onResume, paused in onPause and stopped
     * in onDestroy.
     */
    PLVideoView videoView;
    /**
     * Output file of the recorder; it must be assigned in onCreateContent before initRecorder
     * hands it to recordSetting.
     */
    public String RECORD_FILE_PATH;
    PLShortVideoRecorder recorder;
    View switchCameraView;
    FocusIndicator focusIndicator;
    /**
     * Local copy of the flash state, starting false and flipped on each tap, even when there is no
     * recorder.
     */
    private boolean flashEnabled;

    //摄像机设定
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;

    //视图
    int focusX;
    int focusY;
    CaptureLayout captureLayout;
    ResultListener captureTypeListener;

    GLSurfaceView previewView;
    ImageView imageView;
    public String capturedFramePath;
    ImageView backButton;
    TextView tipText;
    LinearLayout leftLayout;

    private int recordSizePx;//录像按钮大小
    private int captureSizePx;//拍摄按钮大小
    /**
     * Size of the capture area, set in initCaptureLayout from the screen width or height and the
     * button size.
     */
    private int layout_width;
    private int layout_height;

    GestureDetector mGestureDetector;

    private boolean recordingStarted = false;
    /**
     * Replaced by RECORD_SPEEDS[2] in onCreateContent before initRecorder uses it, so this
     * starting value is not what the recorder gets.
     */
    private double recordSpeed = 1.0f;
    /**
     * One entry per recorded section, pushed and popped by onSectionIncreased and
     * onSectionDecreased.
     */
    Stack<Long> sectionDurations = new Stack<Long>();

    /**
     * Saved under the key "opt"; onRestoreInstanceState acts only on "take_video" and
     * "take_photo", and only when savePath is also non-empty.
     */
    String mediaType = "";
    String savePath = "";

    //按键区状态
    private int buttonFeatures = 259;
    private boolean showThemeShoot = false;

    //话题拍摄相关
    List<VideoRuleDefineBean> ruleBeans;
    /**
     * True only when the caller asked for theme shooting and rules were found, and resetCapture
     * uses it to restore the left layout.
     */
    boolean themeShootEnabled = false;

    //剪切
    VideoClipListener clipListener;

    private int spareIntA = 0;
    private int spareIntB = 0;

    /**
     * Each of the four launchers checks permissions first and returns without starting anything
     * when one is missing; checkPermissions has already shown the dialog in that case.
     */
    public static void start(Activity activity, int requestCode) {
        if (!checkPermissions(activity))
            return;
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithThemeShoot(Activity activity, int requestCode, boolean showThemeShoot) {
        if (!checkPermissions(activity))
            return;
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("isShowThemeShoot", showThemeShoot);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithFeature(Activity activity, int feature, int requestCode) {
        if (!checkPermissions(activity))
            return;
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("btnFeature", feature);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The screen reads "btnFeature" with a default of 259 and "isShowThemeShoot" with a default of
     * false, so the other launchers differ only in which defaults apply.
     */
    public static void startWithFeatureAndTheme(Activity activity, int feature, int requestCode, boolean showThemeShoot) {
        if (!checkPermissions(activity))
            return;
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("btnFeature", feature);
        intent.putExtra("isShowThemeShoot", showThemeShoot);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查所需的权限是否已经打开
     */
    public static boolean checkPermissions(Activity activity) {
        // The labels of missing permissions are appended with no separator, so with both missing
        // the message names 相机麦克风 together.
        String tipsNeedPermissions = "";
        boolean checkCameraPermission = CameraCapabilityCheck.checkCameraPermission();
        if (!checkCameraPermission) {
            tipsNeedPermissions = tipsNeedPermissions + "相机";
        }

        boolean checkRecorderPermission = CameraCapabilityCheck.checkRecorderPermission();

        if (!checkRecorderPermission) {
            tipsNeedPermissions = tipsNeedPermissions + "麦克风";
        }

        if (!TextUtils.isEmpty(tipsNeedPermissions)) {
            // The confirm button is wired to OpenAppSettingsListener and the other button to
            // EmptyClickListener; returning false stops the caller from launching.
            AlertDialogBuilder.showConfirmDialog(activity, LayoutInflater.from(activity), "申请权限", "该功能需要获取" + tipsNeedPermissions + "权限，请在应用权限中开启", "去开启", new OpenAppSettingsListener(activity), new EmptyClickListener());
            return false;
        }
        return true;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_record);

        //传递的参数
        buttonFeatures = getIntent().getIntExtra("btnFeature", buttonFeatures);
        showThemeShoot = getIntent().getBooleanExtra("isShowThemeShoot", false);

        // Each path reads the clock separately, so the two file names can carry different
        // millisecond stamps.
        RECORD_FILE_PATH = ShortVideoPaths.shortDir + System.currentTimeMillis() + "record.mp4";
        capturedFramePath = ShortVideoPaths.shortDir + System.currentTimeMillis() + "captured_frame.jpg";

        backButton = (ImageView) findViewById(R.id.avr_iv_back);
        backButton.setOnClickListener(new CloseClickListener(this));

        imageView = (ImageView) findViewById(R.id.imageView);

        videoView = (PLVideoView) findViewById(R.id.videoView);

        previewView = (GLSurfaceView) findViewById(R.id.preview);

        switchCameraView = findViewById(R.id.switch_camera);

        focusIndicator = (FocusIndicator) findViewById(R.id.focus_indicator);

        tipText = (TextView) findViewById(R.id.tv_tip);
        leftLayout = (LinearLayout) findViewById(R.id.lin_left);

        // Listeners are registered before prepare runs in initRecorder, so early callbacks such as
        // onReady reach this activity.
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        recorder.setFocusListener(this);

        // RECORD_SPEEDS[2] must be set before initRecorder, which scales the maximum duration and
        // sets the recorder speed from it.
        recordSpeed = CameraRecordConfig.RECORD_SPEEDS[2];

        initRecorder();
        initCaptureLayout();
        reset();

        initClipListener();

    }

    private void initClipListener() {
        clipListener = new VideoClipCallback(this);
    }

    /**
     * Gives the capture button a 60-second duration, sizes the button area for the current
     * orientation, and wires the theme panel and capture callbacks.
     */
    private void initCaptureLayout() {
        captureLayout = (CaptureLayout) findViewById(R.id.capture_layout);
        captureLayout.setDuration(60 * 1000);
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        captureSizePx = DisplayUtils.dp2px(getActivity(), 60f);//拍摄按钮大小
        recordSizePx = DisplayUtils.dp2px(getActivity(), 68f);//录像按钮大小
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_width = dm.widthPixels;
            // Integer division is used here; if dp2px returns 180 for both 60dp calls, the height
            // is 180 + (180/8)*2 + 180 = 180 + 44 + 180 = 404 px.
            layout_height = captureSizePx + (captureSizePx / 8) * 2 + DisplayUtils.dp2px(getActivity(), 60f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(getActivity(), 130f));
            // On a 1080 px wide screen the left panel is pushed in by 1080/7 = 154 px.
            layoutParams.setMargins(layout_width / 7, 0, 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            leftLayout.setLayoutParams(layoutParams);
        } else {
            layout_height = dm.heightPixels;
            layout_width = captureSizePx + (captureSizePx / 8) * 2 + DisplayUtils.dp2px(getActivity(), 60f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DisplayUtils.dp2px(getActivity(), 130f), ViewGroup.LayoutParams.WRAP_CONTENT);
            // In landscape the panel sits at the bottom right instead, raised by a seventh of the
            // screen height.
            layoutParams.setMargins(0, 0, 0, layout_height / 7);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            leftLayout.setLayoutParams(layoutParams);
        }

        // Reads a sticky event without removing it; if none has been posted, ruleBeans stays null
        // and the theme panel stays hidden.
        VideoRuleHolder ruleHolder = EventBus.getDefault().getStickyEvent(VideoRuleHolder.class);
        if (ruleHolder != null) {
            ruleBeans = ruleHolder.getRules();
        }

        captureLayout.setIconSrc(0, 0);
        // The theme panel is shown only when the caller asked for it and at least one rule exists.
        if (showThemeShoot && ruleBeans != null && ruleBeans.size() > 0) {
            themeShootEnabled = true;
            leftLayout.setVisibility(View.VISIBLE);
            leftLayout.setOnClickListener(new ChooseSceneClickListener(this));
        } else {
            leftLayout.setVisibility(View.INVISIBLE);
        }

        captureLayout.setButtonFeatures(buttonFeatures);
        // CameraRecordCallback handles the capture and record gestures, and ConfirmCancelListener
        // handles confirm and cancel on the result.
        captureLayout.setCaptureLisenter(new CameraRecordCallback(this));

        captureTypeListener = new ConfirmCancelListener(this);
        captureLayout.setTypeLisenter(captureTypeListener);

    }

    /**
     * Returns from a result to shooting: ends any open section, restores the controls, resets the
     * tip, and then drops every recorded section so the next take starts empty.
     */
    public void resetCapture() {
        backButton.setVisibility(View.VISIBLE);
        recorder.endSection();
        tipText.setText("");
        switchCameraView.setVisibility(View.VISIBLE);
        if (themeShootEnabled) {
            leftLayout.setVisibility(View.VISIBLE);
        } else {
            leftLayout.setVisibility(View.INVISIBLE);
        }
        reset();
        recorder.deleteAllSections();
    }

    /**
     * Builds every setting and binds them to the GL preview in one prepare call, which has to come
     * before setRecordSpeed and before touches on the preview are handled.
     */
    private void initRecorder() {


        cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = getCameraFacing();
        cameraSetting.setCameraId(cameraFacingId);
        cameraSetting.setCameraPreviewSizeRatio(CameraRecordConfig.PREVIEW_SIZE_RATIOS[1]);
        cameraSetting.setCameraPreviewSizeLevel(CameraRecordConfig.PREVIEW_SIZE_LEVELS[3]);

        microphoneSetting = new PLMicrophoneSetting();
        // The same channel count drives both the microphone config and the audio encoder, so
        // capture and encoding agree: 1 gives mono, any other value gives stereo.
        microphoneSetting.setChannelConfig(CameraRecordConfig.AUDIO_CHANNEL_COUNTS[0] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setEncodingBitrate(CameraRecordConfig.ENCODING_BITRATES[5]);
        videoEncodeSetting.setHWCodecEnabled(true);
        videoEncodeSetting.setEncodingFps(25); /* 帧率 */

        audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(CameraRecordConfig.AUDIO_CHANNEL_COUNTS[0]);

        recordSetting = new PLRecordSetting();
        // The 60-second limit is scaled by the speed; with a speed of 1.0 the maximum is 60000 ms,
        // which matches the capture button's duration.
        recordSetting.setMaxRecordDuration((long) (60 * 1000 * recordSpeed));
        recordSetting.setVideoCacheDir(ShortVideoPaths.shortDir); /* 设置视频缓存路径 */
        recordSetting.setVideoFilepath(RECORD_FILE_PATH);

        faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        recorder.prepare(previewView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);

        recorder.setRecordSpeed(recordSpeed);

        // Taps on the preview go through the gesture detector, whose listener drives manual focus.
        mGestureDetector = new GestureDetector(this,
                new TapFocusGestureListener(this));
        previewView.setOnTouchListener(new VideoTouchListener(this));
    }

    private PLCameraSetting.CAMERA_FACING_ID getCameraFacing() {
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    @Override
    protected void onResume() {
        // The recorder and playback are resumed inside a try block, so a failure is logged and
        // does not crash the resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        try {
            if (recorder != null) {
                recorder.resume();
            }
            videoView.start();
        } catch (Exception e) {
            Logger.errorWithThrowable("VideoRecordActivity", "onResume error ", e);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        // releaseCapture is called on captureLayout so that shooting can start again after a
        // resume.
        super.onPause();
        if (recorder != null) {
            recorder.pause();
        }
        videoView.pause();

        if (captureLayout != null) {
            captureLayout.releaseCapture();
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the recorder and stops playback; both are checked for null.
        super.onDestroy();
        if (recorder != null) {
            recorder.destroy();
        }

        if (videoView != null) {
            videoView.stopPlayback();
        }

    }

    public void onClickSwitchCamera(View v) {
        // focusIndicator.cancelFocus() runs after the switch, so no indicator from the previous
        // camera stays on screen.
        if (recorder != null) {
            recorder.switchCamera();
        }
        focusIndicator.cancelFocus();
    }

    public void onClickSwitchFlash(View v) {
        flashEnabled = !flashEnabled;
        if (recorder != null) {
            recorder.setFlashEnabled(flashEnabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onReady() {
        Logger.debug("VideoRecordActivity", "onReady");
        if (recorder != null) {
            recorder.setFocusListener(this);
        }
        runOnUiThread(new EnableRecordButtonTask(this));
    }

    @Override
    public void onError(int code) {
        Logger.debug("VideoRecordActivity", "onError  code : " + code);
    }

    @Override
    public void onDurationTooShort() {
        Logger.info("VideoRecordActivity", "onDurationTooShort 该视频段太短了");
    }

    @Override
    public void onRecordStarted() {
        Logger.info("VideoRecordActivity", "onRecordStarted record start time: " + System.currentTimeMillis());
        // captureLayout.start() is called only once the recorder confirms that recording has
        // begun.
        captureLayout.start();
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Keeps each new section's length in order, so the newest section is always on top.
        sectionDurations.push(incDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        // Pops only when the reported sectionCount is above zero.
        if (sectionCount > 0) {
            sectionDurations.pop();
        }
    }

    @Override
    public void onRecordStopped() {
        Logger.info("VideoRecordActivity", "onRecordStopped record Stop time: " + System.currentTimeMillis());
    }

    @Override
    public void onSectionRecording(long dur, long maxDur, int section) {
        Logger.debug("VideoRecordActivity", "sectionDurationMs: " + dur + "; videoDurationMs: " + maxDur + "; sectionCount: " + section);
    }

    @Override
    public void onRecordCompleted() {

    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // Save results are moved to the UI thread because the error display and the reset both
        // touch views.
        runOnUiThread(new ShowErrorAndResetTask(this, errorCode));
    }

    @Override
    public void onSaveVideoCanceled() {
        // A cancelled save only restores the layout and tip; the recorded sections are kept.
        runOnUiThread(this::reset);
    }

    @Override
    public void onSaveVideoSuccess(final String path) {
        // VideoSetupTask receives the saved file's path and runs on the UI thread.
        runOnUiThread(new VideoSetupTask(this, path));
    }

    /**
     * Shows the tip that matches the feature mode: 259 gives tap-to-photo plus
     * long-press-to-record, 257 photo only, and 258 record only.
     */
    public void reset() {
        captureLayout.resetLayout();
        if (buttonFeatures == 259) {
            tipText.setText("轻触拍照，长按录像");
        } else if (buttonFeatures == 257) {
            tipText.setText("轻触拍照");
        } else if (buttonFeatures == 258) {
            tipText.setText("长按录像");
        }
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean success) {
        if (success) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) focusIndicator
                    .getLayoutParams();
            params.leftMargin = focusX;
            params.topMargin = focusY;
            focusIndicator.setLayoutParams(params);
            focusIndicator.focus();
        } else {
            focusIndicator.cancelFocus();
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        if (success) {
            focusIndicator.focusSuccess();
        } else {
            focusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        focusIndicator.cancelFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under "opt" and "savePath"; onRestoreInstanceState reads the same keys.
        outState.putString("opt", mediaType);
        outState.putString("savePath", savePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mediaType = savedInstanceState.getString("opt");
            savePath = savedInstanceState.getString("savePath");
            if (!TextUtils.isEmpty(mediaType) && !TextUtils.isEmpty(savePath)) {
                if ("take_video".equals(mediaType)) {
                    videoView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    videoView.setVideoPath(savePath);
                    videoView.setLooping(true);
                    videoView.setDisplayAspectRatio(1);
                    videoView.setVisibility(View.VISIBLE);
                    videoView.postDelayed(new HideProgressTask(this), 1000);
                    videoView.start();
                } else if ("take_photo".equals(mediaType)) {
                    videoView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(Uri.parse(savePath));
                    // The signature is the current time, so Glide's cache key changes and the file
                    // is loaded fresh rather than from a cached copy.
                    Glide.with(this).load(savePath)
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .into(imageView);
                }
                tipText.setText("");
                captureLayout.setEnabled(true);
                captureLayout.showConfirmButtons();
            } else {
                resetCapture();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
