/*
 * Shows one splash-screen advertisement inside a Fragment and hands control back to a
 * LaunchScreenStateHandler when the ad is skipped, clicked, dismissed with back, or cannot be
 * shown. newInstance stores the config, handler and duration on the instance and copies the image
 * path, click URL, id and video path into the arguments, which onCreate reads back. onCreateView
 * then picks one renderer by template: 96 feed-style, 16 GIF, 36 video, otherwise a still image. A
 * renderer whose material is unusable either falls back to the image or calls closeSplash, which
 * ends the splash and asks the handler to delete the file. Clicks go through clickLaunchActivity,
 * onResume reports the view event, and onDestroyView releases the video and the GIF.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.ui.AdImpressionManager;
import com.wellatro.adsdk.admodule.ui.splash.helper.ISplashHelper;
import com.wellatro.adsdk.admodule.ui.splash.helper.SplashScreenHelper;
import com.wellatro.adsdk.admodule.ui.widget.AdSkipButton;
import com.wellatro.adsdk.admodule.util.AdMonitorHelper;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.admodule.util.SplashTimeRecordUtil;
import com.wellatro.adsdk.admodule.util.ViewReportManager;
import com.wellatro.adsdk.admodule.util.action.AdActionHelper;
import com.wellatro.adsdk.core.web.ADPageWebActivity;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.DensityUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ISplashHelper so that SplashFeedsAdView, which is built with this fragment, can route
 * its clicks into clickLaunchActivity. It also implements IFragmentBackHandler so the back key
 * ends the splash.
 */
@NBSInstrumented
public class SplashScreenFragment extends Fragment implements IFragmentBackHandler, ISplashHelper {
    /**
     * Argument keys; newInstance writes these values and onCreate reads them back into the
     * matching fields.
     */
    private static final String CLICK_URL = "click_url";
    private static final String IMAGE_PATH = "image_path";
    private static final String VIDEO_PATH = "video_path";
    /**
     * Smallest accepted GIF width and height in pixels. ensureValidGif rejects a GIF if either
     * side is below this value.
     */
    private static final int MINIMAL_LENGHT = 10;
    private static final String SPLASH_ID = "splash_id";
    public NBSTraceUnit _nbs_trace;
    // 不是所有的点击都是有意义的, 只有点击到跳转页面才认为是有效的
    private boolean mHasClicked = false;
    /**
     * Set by the skip button; together with the back and click flags it decides whether
     * onDestroyView reports the video as watched to the end.
     */
    boolean mHasSkipBtnClicked = false;
    private boolean mHasBackPressClicked = false;
    /**
     * The next four fields are filled only from the arguments in onCreate and stay null if there
     * are no arguments.
     */
    private String mImage_path;
    private String mClick_URL;
    private String mAid;
    private String mVideoPath;

    /**
     * Kept so onDestroyView can stop and recycle the GIF that showGifSplash started.
     */
    private GifDrawable gifFromPath;

    /**
     * Makes reportViewEvent fire at most once per instance, even though onResume runs on every
     * return to the screen.
     */
    private boolean mHasViewEventReport = false;

    private ViewReportManager mViewReportManager;

    /**
     * Taken from the module when available, otherwise a default instance, so initWidget and
     * initSkipButton always have logo and colour resources.
     */
    public AdSplashScreenUIData mSplashScreenUIData;

    private FrameLayout mLogoFrame;
    private AdSkipButton mSkipBtn;
    private TextView adFlag;
    private SplashScreenHelper mSplashScreenHelper;
    private SplashFeedsAdView mFeedsAdView;

    /**
     * Set only by newInstance and not rebuilt from the arguments; when it is null, showSplashAd
     * draws nothing and no skip button is wired.
     */
    public SplashScreenConfig mConfig;

    public LaunchScreenStateHandler mHelper;
    /**
     * Passed to the skip button's animation; the two-argument newInstance passes -1.
     */
    private long mSplashDuration;

    SplashVideoView mSplashVideoView;
    /**
     * Becomes true when playSplashVideo succeeds; onResume reports "video_start" once and then
     * clears it.
     */
    private boolean mViewSplashShowResult = false; // 是否展示广告结果

    /**
     * Stays true in this class; it is one of the conditions for reporting the video as finished in
     * onDestroyView.
     */
    private boolean slideAdFinish = true;

    public SplashScreenFragment() {
    }


    /**
     * Overwrites session and isPushSplash on the caller's config with the handler's values before
     * storing it. Paths and the URL go into the Bundle, while the config, handler and duration are
     * kept only as fields.
     */
    public static SplashScreenFragment newInstance(SplashScreenConfig config, LaunchScreenStateHandler handler,
                                                   long splashDuration) {
        Log.d("AdvertisementLog", "call SplashScreenFragment new Instance" + config + ", duration : " + splashDuration);
        SplashScreenFragment fragment = new SplashScreenFragment();
        if(handler != null){
            config.session = handler.getSplashType();
            config.isPushSplash = handler.getIsPushSplash();
        }
        fragment.mConfig = config;
        fragment.mHelper = handler;
        fragment.mSplashDuration = splashDuration;

        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, config.getLocalImageFilePath());
        // The click URL is kept only for types 0 and 3. For example, a type 1 config stores null,
        // so mClick_URL is null later.
        args.putString(CLICK_URL, config.getType() == 0 || config.getType() == 3 ? config.getClickUrl(): null);
        args.putString(SPLASH_ID, String.valueOf(config.getAid()));
        // A video path is passed only for template 36; every other template leaves mVideoPath
        // null.
        args.putString(VIDEO_PATH, config.getTemplate() == 36 ? config.getVideoLocalPath() : null);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Uses -1 as the splash duration for the skip-button animation.
     */
    public static SplashScreenFragment newInstance(SplashScreenConfig config, LaunchScreenStateHandler helper) {
        return newInstance(config, helper, -1);
    }


    /**
     * Runs before onCreateView. It creates the helper and the ViewReportManager that the
     * renderers, the click path and onStop rely on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImage_path = getArguments().getString(IMAGE_PATH);
            mClick_URL = getArguments().getString(CLICK_URL);
            mAid = getArguments().getString(SPLASH_ID);
            mVideoPath = getArguments().getString(VIDEO_PATH);
        }
        mSplashScreenUIData = AdvertisementModule.getInstance().getSplashUIData();
        if (mSplashScreenUIData == null) {
            mSplashScreenUIData = new AdSplashScreenUIData();
        }
        mSplashScreenHelper = new SplashScreenHelper();
        mViewReportManager = new ViewReportManager();

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment", container);
        Log.d("AdvertisementLog", "SplashScreenFragment onCreateView");
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        final View contentView = inflater.inflate(R.layout.ad_guide_splash_screen_fragment, container, false);
        initWidget(contentView);
        showSplashAd(contentView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment");
        return contentView;
    }

    /**
     * Sets the same logo resource on both logo image views.
     */
    private void initWidget(View contentView) {
        ((ImageView)contentView.findViewById(R.id.logoImage)).setImageResource(mSplashScreenUIData.getSplashLogo());
        ((ImageView)contentView.findViewById(R.id.splash_logo_image)).setImageResource(mSplashScreenUIData.getSplashLogo());
    }
    /**
     * Template 36 with an empty video path falls through to the image branch. When no branch
     * matches and the image path is empty, nothing is drawn, but the skip button is still set up.
     */
    private void showSplashAd(View contentView) {
        if (mConfig != null) {
            AdImpressionManager.getInstance().setShowSplash();
            // Session 3 is left out of the show-time record kept by SplashTimeRecordUtil.
            if (mConfig.session != 3) {
                SplashTimeRecordUtil.setSplashShowConfig(mConfig);
                SplashTimeRecordUtil.setHasSplashShow(true);
                SplashTimeRecordUtil.setSplashShowStartTime(System.currentTimeMillis());
            }
            if (mConfig.getTemplate() == 96) {
                showFeedsAdSplash(contentView);
            } else if (mConfig.getTemplate() == 16) {
                // 展示gif
                showGifSplash(contentView);
            } else if (mConfig.getTemplate() == 36 && !TextUtils.isEmpty(mVideoPath)) {
                showVideoSplash(contentView);
            } else if (!TextUtils.isEmpty(mImage_path)) {
                showImageSplash(contentView);
            }
            initSkipButton(contentView);
        }
    }

    /**
     * Makes the header visible, and picks the label by noFlag: 1 uses the no-ad text, any other
     * value the ad text.
     */
    private void initSkipButton(View contentView) {
        contentView.findViewById(R.id.normal_splash_header).setVisibility(View.VISIBLE);
        mSkipBtn = (AdSkipButton)contentView.findViewById(R.id.skipBtn);
        adFlag = (TextView)contentView.findViewById(R.id.skipBtn_text);
        if (mConfig.getNoFlag() == 1) {
            adFlag.setText(R.string.ad_skip_no_ad_text);
        } else {
            adFlag.setText(R.string.ad_skip_with_ad_text);
        }
        mSkipBtn.setBorderColor(ContextUtil.getApplicationContext().getResources().getColor(mSplashScreenUIData.getSkipBtnBorderColor()));
        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Ends the splash through the handler, then releases the video with false so the
                // release is not counted as a full watch.
                mHelper.finishShowingSplashScreen();
                mHasSkipBtnClicked = true;
                if (mSplashVideoView != null) {
                    mSplashVideoView.releaseVideoAndReportEvent(false);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The countdown animation is started only on API 11 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mSkipBtn.startAnimation(mSplashDuration);
        }
    }

    /** 在feeds流广告界面**/
    private void showFeedsAdSplash(View contentView) {
        // Created once and reused; setFeedsAdWidgetVisibility does nothing until this object
        // exists.
        if (mFeedsAdView == null) {
            mFeedsAdView = new SplashFeedsAdView(contentView, this);
        }
        // 只有图片无效时才关闭，绑定数据出错时不关闭
        boolean needCloseSplash = true;
        // bind数据
        setVideoWigetVisibility(contentView, false);
        // Only the feed view is shown; the video, image and GIF widgets are hidden.
        setImageWidgetVisibility(contentView, false);
        setGifWigetVisibility(contentView, false);
        setFeedsAdWidgetVisibility(contentView, true);
        try {
            // needCloseSplash is cleared before bindData runs, so an exception thrown inside
            // bindData leaves the splash open, while an undecodable image closes it.
            if (ensureValidImage()) {
                needCloseSplash = false;
                mFeedsAdView.bindData(mImage_path, mConfig);
            }
        } catch (Throwable t) {
            Log.v("AdvertisementLog", "Show Image Splash meet exception, close splash immediately " + t.getMessage());
        }
        if (needCloseSplash) {
            closeSplash(mImage_path);
        }
    }

    /**
     * Unlike the GIF and feed renderers, any exception here also closes the splash and deletes the
     * image file.
     */
    private void showImageSplash(View contentView) {
        boolean needCloseSplash = false;
        // 展示图片
        setVideoWigetVisibility(contentView, false);
        setImageWidgetVisibility(contentView, true);
        setGifWigetVisibility(contentView, false);
        setFeedsAdWidgetVisibility(contentView, false);

        ImageView splashImageView = (ImageView)contentView.findViewById(R.id.splashScreenImageView);
        try {
            if (ensureValidImage()) {
                splashImageView.setImageURI(Uri.fromFile(new File(mImage_path)));
                final int screenHeight = DensityUtil.getScreenHeight();
                // A value of 1 crops the image to fill the view. Otherwise the image is scaled by
                // screen width on both axes and drawn from the top-left corner. For example, a
                // 720-pixel-wide image on a 1080-pixel screen gets a scale of 1.5.
                if (mConfig.isFullScreen == 1) {
                    splashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    Matrix matrix = splashImageView.getImageMatrix();
                    DisplayMetrics dm = splashImageView.getResources().getDisplayMetrics();
                    // The intrinsic width comes from the drawable that setImageURI has just
                    // loaded.
                    final float scaleWidth = (float) dm.widthPixels / splashImageView.getDrawable().getIntrinsicWidth();
                    matrix.postScale(scaleWidth, scaleWidth);
                    splashImageView.setImageMatrix(matrix);
                    splashImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    final float density = dm.density;

                    final int imageHeight = splashImageView.getDrawable().getIntrinsicHeight();
                }
                // The image becomes clickable only after it has been decoded and shown.
                splashImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        clickLaunchActivity();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                needCloseSplash = true;
            }
        } catch (Throwable t) {
            Log.v("AdvertisementLog", "Show Image Splash meet exception, close splash immediately " + t.getMessage());
            needCloseSplash = true;
        }
        if (needCloseSplash) {
            closeSplash(mImage_path);
        }
    }

    /**
     * The GIF is stretched to screen width with its aspect ratio kept, and is clickable like the
     * other renderers.
     */
    private void showGifSplash(View contentView) {
        // 只有gif无效时才关闭，展示过程出错时不关闭
        boolean needCloseSplash = true;
        setVideoWigetVisibility(contentView, false);
        setImageWidgetVisibility(contentView, false);
        setGifWigetVisibility(contentView, true);
        setFeedsAdWidgetVisibility(contentView, false);
        GifImageView gifImageView = (GifImageView)contentView.findViewById(R.id.splashScreenGif);
        try {
            if (ensureValidGif()) {
                needCloseSplash = false;
                // ensureValidGif decodes its own copy; this second instance is the one shown and
                // kept for cleanup.
                gifFromPath = new GifDrawable(mImage_path);
                int gifHeight = gifFromPath.getMinimumHeight();
                int gifWidth = gifFromPath.getMinimumWidth();
                ViewGroup.LayoutParams params = gifImageView.getLayoutParams();
                DisplayMetrics dm = gifImageView.getResources().getDisplayMetrics();
                final int scaleRate = dm.widthPixels / gifWidth;
                // Multiplies before dividing so integer math keeps precision. For example, a
                // 480x800 GIF on a 1080-pixel screen gets 800*1080/480 = 1800 pixels of height.
                int gifStandardHeight = gifHeight * (dm.widthPixels) / gifWidth;
                params.width = dm.widthPixels;
                params.height = gifStandardHeight;
                gifImageView.setLayoutParams(params);
                // FIT_START anchors the GIF to the top of the resized view.
                gifImageView.setScaleType(ImageView.ScaleType.FIT_START);
                gifImageView.setImageDrawable(gifFromPath);
                // Session 3 loops the gif without end (0); every other session plays it once.
                if(mConfig.session == 3){
                    gifFromPath.setLoopCount(0);
                }else {
                    gifFromPath.setLoopCount(1);
                }
                // Playback starts only after the loop count is set.
                gifFromPath.start();
                gifImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        clickLaunchActivity();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("AdvertisementLog", "Show Gif Splash meet exception, close splash immediately " + e.getMessage());
        }
        if (needCloseSplash) {
            closeSplash(mImage_path);
        }
    }

    /**
     * The click listener is attached before playback, so the video is clickable even if the code
     * later falls back to the image.
     */
    private void showVideoSplash(View contentView) {
        setVideoWigetVisibility(contentView, true);
        setGifWigetVisibility(contentView, false);
        setImageWidgetVisibility(contentView, false);
        setFeedsAdWidgetVisibility(contentView, false);

        mSplashVideoView = (SplashVideoView)contentView.findViewById(R.id.splashVideoView);
        mSplashVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                clickLaunchActivity();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Logs the video file size; File.length gives 0 when the file does not exist.
        Log.d("AdvertisementLog", "show video " + mVideoPath + " size : " + new File(mVideoPath).length());
        try {
            // Any exception counts as a failed playback, so the fallback below runs.
            mViewSplashShowResult = mSplashVideoView.playSplashVideo(mConfig, mVideoPath);
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("AdvertisementLog", "Show Videof Splash meet exception, close splash immediately " + e.getMessage());
            mViewSplashShowResult = false;
        }

        // On failure with an image available, the image is shown and only the video file is handed
        // to the handler for deletion. With no image, closeSplash ends the splash and deletes the
        // video.
        if (!mViewSplashShowResult) {
            // 播放视频失败，直接关，用图片折中方案顶上
            if (!TextUtils.isEmpty(mImage_path)) {
                showImageSplash(contentView);
                if (mHelper != null) {
                    mHelper.deleteProblematicMateriel(mVideoPath);
                }
            } else {
                closeSplash(mVideoPath);
            }
        }
    }

    /**
     * No-op when there is no handler.
     */
    private void canGoNextScreen(boolean canGoNext) {
        if (mHelper != null) {
            mHelper.setCanGoNextScreen(canGoNext);
        }
    }

    /**
     * Types outside 0..3 only report a click. Type 0 without a URL and type 3 without a panorama
     * URL return without reporting. Otherwise the method marks the click, holds the next screen,
     * stops the video and picks a landing action. Any exception falls to
     * failedToLaunchLandingPage.
     */
    @Override
    public void clickLaunchActivity() {
        try {
            SplashScreenConfig config = mConfig;
            //无效，退出
            if (config == null) {
                canGoNextScreen(true);
                return;
            }
            // 上报
            SplashScreenConfig reportExInfo = config;
            // For example, type 5 reports "click" and leaves the splash and the next-screen flag
            // untouched.
            if (mConfig.getType() < 0 || mConfig.getType() > 3) {
                AdvertisementUtil.reportCaiFengEvent(config, "click");
                return;
            }
            if (mConfig.getType() == 0 && TextUtils.isEmpty(mClick_URL)) {
                return;
            }
            if (mConfig.getType() == 3 && TextUtils.isEmpty(mConfig.getPanoramaUrl())) {
                return;
            }
            Log.e("AdvertisementLog", "on click");
            // Holds the handler on this screen while the landing page opens; when the user
            // returns, onResume sees mHasClicked and closes the splash.
            canGoNextScreen(false);
            mHasClicked = true;
            if (mSplashVideoView != null) {
                mSplashVideoView.releaseVideoAndReportEvent(false);
            }

            boolean clickReported = false;
            boolean finishShowingSplashScreen = true;
            Activity activity = getActivity();
            if (getActivity() == null) {
                failedToLaunchLandingPage();
            }
            int launchType = 100;

            // Type 3 reports here only above API 19. On older versions it reaches the final else,
            // which skips finishing the splash.
            if ((mConfig.getType() == 3) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
                //上报
                mConfig.setClickUrl(mClick_URL);
                AdvertisementUtil.reportCaiFengEvent(mConfig, "click");
                clickReported = true;
            } else if (mConfig.getType() == 0) {
                HashMap<String, String> logExtraInfo = new HashMap<>();
                // A deeplink that opens reports the click, finishes the splash with call type 105,
                // and returns before the web page path.
                if (!TextUtils.isEmpty(mConfig.getDeeplinkUrl())) {
                    try {
                        AdActionHelper adActionHelper = AdActionHelper.newInstance(mConfig);
                        if (adActionHelper.openWithDeepLink(getActivity())) {
                            logExtraInfo.put("open_link_type", "deeplink");
                            AdvertisementUtil.reportCaiFengEvent(reportExInfo, "click");
                            finishShowingSplashScreen(true, 105, true, reportExInfo);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when the deeplink does not open or throws.
                    logExtraInfo.put("open_link_type", "h5_deeplink_fail"); // deeplink 打不开了
                } else {
                    logExtraInfo.put("open_link_type", "h5_no_deeplink"); // 压根没有deeplink
                }
                launchType = 101;

                // Sends the view report before leaving for the web page.
                mViewReportManager.doViewReport();

                Intent openWebView = new Intent(activity, ADPageWebActivity.class);
                // The click URL passes through AdMonitorHelper with the ad id before it is handed
                // to the web activity.
                String url = AdMonitorHelper.updateThirdPartyClickUrl(mClick_URL, String.valueOf(mConfig.getAid()));
                openWebView.putExtra("url", url);
                openWebView.putExtra("ad_card", reportExInfo);
                // The current time in milliseconds is sent as "cid".
                openWebView.putExtra("cid", System.currentTimeMillis());
                ADPageWebActivity.startActivity(activity, openWebView);
                AdvertisementUtil.reportCaiFengEvent(reportExInfo, "click");
                // 点击已在此上报，结束时不再重复上报
                clickReported = true;
            } else if (mConfig.getType() == 1) {
                launchType = 103;
            } else if (mConfig.getType() == 2) {
                launchType = 104;
            } else {
                // Reached only by type 3 on API 19 or lower: the click is still reported below,
                // but the splash is not finished.
                finishShowingSplashScreen = false;
            }
            finishShowingSplashScreen(finishShowingSplashScreen, launchType, clickReported, reportExInfo);

        } catch (Exception e) {
            failedToLaunchLandingPage();
        }
    }

    /**
     * Reports the click unless a branch already did, then finishes the splash through the handler
     * when asked.
     */
    private void finishShowingSplashScreen(boolean finishCurrentScreen, int launchCallType, boolean clickReported, AdvertisementCard reportExInfo) {
        if (!clickReported) {
            AdvertisementUtil.reportCaiFengEvent(reportExInfo, "click");
        }
        if (finishCurrentScreen) {
            mHelper.finishShowingSplashScreen(true);
        }
    }

    /**
     * Lets the handler move on and marks the splash as not clicked.
     */
    private void failedToLaunchLandingPage() {
        canGoNextScreen(true);
        if (mHelper != null) {
            mHelper.setSplashScreenHasBeenClicked(false);
        }
    }


    /**
     * Decodes the whole file to a bitmap. An empty path, a null bitmap or an exception all give
     * false.
     */
    private boolean ensureValidImage() {
        boolean valid = false;
        if (!TextUtils.isEmpty(mImage_path)) {
            try {
                Bitmap bm = NBSBitmapFactoryInstrumentation.decodeFile(mImage_path);
                if (bm != null) {
                    Log.e("AdvertisementLog", "Image can be decoded to bitmap ");
                    valid = true;
                }
            } catch (Exception e) {
                Log.e("AdvertisementLog", "Splash Screen Fragment ensure valid image meet exception : " + e.getMessage());
            }
        }
        if (!valid) {
            Log.e("AdvertisementLog", "Image CANNOT be decoded to bitmap !!!!");
        }
        return valid;
    }

    /**
     * Both sides must be at least MINIMAL_LENGHT. For example, a 9x200 GIF is rejected. An
     * IOException gives false, and other exceptions reach the caller's catch block.
     */
    private boolean ensureValidGif() {
        boolean validGif = false;
        try {
            GifDrawable gif = new GifDrawable(mImage_path);
            int height = gif.getMinimumHeight();
            int width = gif.getMinimumWidth();
            validGif = (height >= MINIMAL_LENGHT) && (width >= MINIMAL_LENGHT);
            if (!validGif) {
                Log.e("AdvertisementLog", "Gif's width or height is < " + MINIMAL_LENGHT + " ");
            }
        } catch (IOException e) {
            // Nothing to do here
        }
        return validGif;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment");
        super.onResume();
        // The immersive full-screen flags are applied only on API 19 through 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                    );
        }
        // On the first resume the view event is reported. After a click, returning here closes the
        // splash with a null path, so no file is deleted.
        if (!mHasClicked) {
            reportViewEvent();
            if (mViewSplashShowResult) {
                AdvertisementUtil.reportCaiFengEvent(mConfig, "video_start");
                mViewSplashShowResult = false;
            }
        } else {
            closeSplash(null);
        }

        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled on key-up, and false is returned in every case, so the key event
                // is not consumed here.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        onFragmentBackPressed();
                    }
                    return false;
                }
                return false;
            }
        });
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment");
    }

    @Override
    public void onStop() {
        // Cancels any delayed view report still pending when the fragment stops.
        mViewReportManager.cancelViewDelayReport();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mSplashVideoView != null && mSplashVideoView.getVisibility() == View.VISIBLE)  {
            // The video counts as finished only if it is still visible and neither back, skip nor
            // a click ended the splash.
            mSplashVideoView.releaseVideoAndReportEvent(slideAdFinish && !mHasBackPressClicked && !mHasSkipBtnClicked && !mHasClicked);
        }
        // Stops and recycles the GIF at most once each, guarded by isPlaying and isRecycled.
        if (gifFromPath != null) {
            if (gifFromPath.isPlaying()) {
                gifFromPath.stop();
            }
            if (!gifFromPath.isRecycled()) {
                gifFromPath.recycle();
            }
        }
        super.onDestroyView();
    }

    /**
     * Marks the back press so onDestroyView does not report the video as finished, asks the
     * handler to end the splash, and always returns false.
     */
    @Override
    public boolean onFragmentBackPressed() {
        mHasBackPressClicked = true;
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
        return false;
    }

    /**
     * Because mFeedsAdView is created only in showFeedsAdSplash, calls from the other renderers do
     * nothing.
     */
    private void setFeedsAdWidgetVisibility(View contentView, boolean visibility) {
        if (mFeedsAdView != null) {
            mFeedsAdView.setVisibility(visibility);
        }
    }
    private void setVideoWigetVisibility(View contentView, boolean visibility) {
        int visibilityNumber = visibility ? View.VISIBLE : View.GONE;
        contentView.findViewById(R.id.splashVideoView).setVisibility(visibilityNumber);
        // The video ad logo is toggled only outside the isZixunBuild build and outside session 3;
        // the Wi-Fi hint only outside session 3.
        if (!AdvertisementModule.getInstance().isZixunBuild() && mConfig.session != 3) {
            contentView.findViewById(R.id.videoAdLogo).setVisibility(visibilityNumber);
        }
        if(mConfig.session != 3){
            contentView.findViewById(R.id.videoWifiLoadedHint).setVisibility(visibilityNumber);
        }
    }

    private void setGifWigetVisibility(View contentView, boolean visibility) {
        int visibilityNumber = visibility ? View.VISIBLE : View.GONE;
        contentView.findViewById(R.id.splashScreenGif).setVisibility(visibilityNumber);
    }

    private void setImageWidgetVisibility(View contentView, boolean visibility) {
        int visibilityNumber = visibility? View.VISIBLE : View.GONE;
        contentView.findViewById(R.id.splashScreenImageView).setVisibility(visibilityNumber);
    }

    /**
     * The view event is reported once per fragment, and the config is handed to the
     * ViewReportManager used later by doViewReport and onStop.
     */
    private void reportViewEvent() {
        if (mHasViewEventReport) {
            return;
        }
        if (mConfig != null) {
            mHasViewEventReport = true;
            final SplashScreenConfig reportExInfo = mConfig;
            if (reportExInfo != null) {
                mViewReportManager.setAdCard(reportExInfo);
                AdvertisementUtil.reportCaiFengEvent(reportExInfo, "view_0s");
            }
        }
    }

    /**
     * Always ends the splash when a handler exists. A fail reason and a deletion request are added
     * only for a non-empty path, so closeSplash(null) just ends it.
     */
    private void closeSplash(String path) {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
            if (!TextUtils.isEmpty(path)) {
                mHelper.addSplashFailReason("download_fail");
                mHelper.deleteProblematicMateriel(path);
            }
        }
    }

    /**
     * Tracing hook that passes the fragment name and its visibility when paused.
     */
    @Override
    public void onPause() {
        String name = getClass().getName();
        boolean isVisible = isVisible();
        NBSFragmentSession.getInstance().fragmentSessionPause(name, isVisible);
        super.onPause();
    }

    /**
     * Tracing hooks placed around the base onStart call.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.wellatro.adsdk.admodule.ui.splash.SplashScreenFragment");
    }

    /**
     * Passes the visibility hint to the tracing session before the base class records it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        String name = getClass().getName();
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, name);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
