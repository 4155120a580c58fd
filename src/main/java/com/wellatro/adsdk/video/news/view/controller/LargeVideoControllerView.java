/*
 * A controller overlay for the large video layout. It inflates video_large_controller_view, then
 * binds and sizes a title bar, back button and image mask on top of the base controls. Screen
 * switches change the back button and title text size. show and hide fade or toggle the title bar
 * and its background. Back-button visibility and mask visibility depend on VideoManager's
 * full-screen and playing state. The back button calls the presenter's disableFullScreen, so
 * setPresenter must be called before the user can tap it.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.FontUtil;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.controller.BaseVideoControllerView;

public class LargeVideoControllerView extends BaseVideoControllerView {
    /**
     * These are bound in inflateWidgets and stay null until then. Later methods dereference all of
     * them except mTitleView's text-size calls without checks.
     */
    View mTitleBarContainer;
    TextView mTitleView;
    View mBackBtn;
    ImageView mVideoImageMask;
    View mTitleBackground;

    public LargeVideoControllerView(Context context) {
        super(context);
    }

    public LargeVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeVideoControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void setPresenter(IVideoPresenter mVideoPresenter) {
        this.mVideoPresenter = mVideoPresenter;
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_large_controller_view, this, true);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();

        mTitleBarContainer = findViewById(R.id.titleBarContainer);
        mTitleView = (TextView) findViewById(R.id.tvTitle);
        mBackBtn = findViewById(R.id.backBtn);
        mVideoImageMask = (ImageView) findViewById(R.id.video_live_large_mask);
        mMediaControllerBar.setBackgroundResource(R.drawable.video_base_controller_bg);

        mTitleBackground = findViewById(R.id.title_background);
        // Sizes the title background once, after the first layout pass, because
        // mTitleView.getHeight() is zero before layout.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = mTitleBackground.getLayoutParams();

                if (!TextUtils.isEmpty(mTitleView.getText())) {
                    // For example, if mTitleView is 48 px tall and dp2px(60) returns 120, the
                    // background becomes 168 px tall. With an empty title it collapses to
                    // dp2px(1).
                    params.height = mTitleView.getHeight() + DensityUtil.dp2px(60);
                } else {
                    params.height = DensityUtil.dp2px(1);
                }

                mTitleBackground.setLayoutParams(params);
                // The listener removes itself so the sizing runs only once. Before JELLY_BEAN only
                // the older removeGlobalOnLayoutListener method exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPresenter.disableFullScreen();
            }
        });

        // The title bar and its background start gone and first appear when show runs.
        mTitleBackground.setVisibility(GONE);
        mTitleBarContainer.setVisibility(GONE);

        initPlayButton();
    }

    private void initPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(GONE);
        }
        // The play buttons start hidden. mPlayButton is null-checked because the inflated layout
        // may not contain it.
        setLastPlayVisible(GONE);
    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean animated) {
        super.switchNormalScreen(data, animated);

        ViewUtils.doGoneView(mBackBtn);

        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(16));
        }
    }

    @Override
    public void switchFullScreen(IVideoData data, boolean animated) {
        super.switchFullScreen(data, animated);

        // These become invisible rather than gone on entering full screen. The next show call
        // fades them back in.
        ViewUtils.doInvisibleView(mTitleBarContainer);
        ViewUtils.doInvisibleView(mTitleBackground);

        ViewUtils.doShowView(mBackBtn);

        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(18));
        }
    }

    @Override
    public void onVideoPrepared() {
        super.onVideoPrepared();

        // Controls are hidden at once when playback is ready, so the video starts without the
        // overlay.
        hide(false);
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData data) {
        super.onPreProcessVideoUrl(data);
        // The title is set before layout, which is what the one-time background sizing in
        // inflateWidgets measures.
        mTitleView.setText(data.getVideoTitle());
    }

    @Override
    public void onVideoResume(IVideoData data) {
        // This does not call super. A resume only refreshes the play/pause icon, and it fills the
        // title only when none is shown yet and the data has one.
        updatePlayPauseIcon();

        String title = data.getVideoTitle();
        if (TextUtils.isEmpty(mTitleView.getText()) && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void onVideoPause() {
        updatePlayPauseIcon();
        // The mask stays visible while paused. hide clears it only when a video is playing.
        mVideoImageMask.setVisibility(VISIBLE);
    }

    @Override
    public void show(boolean animated, int timeout) {
        super.show(animated, timeout);

        if (animated) {
            doFadeInAnimation(mTitleBarContainer);
            doFadeInAnimation(mTitleBackground);
        } else {
            ViewUtils.doShowView(mTitleBarContainer);
            ViewUtils.doShowView(mTitleBackground);
        }

        // The back button exists only in full screen. It is gone rather than invisible otherwise,
        // so it frees its space.
        if (VideoManager.getInstance().isFullScreen()) {
            mBackBtn.setVisibility(VISIBLE);
        } else {
            mBackBtn.setVisibility(GONE);
        }

        mVideoImageMask.setVisibility(VISIBLE);
    }

    @Override
    public void hide(boolean animated) {
        super.hide(animated);

        if (animated) {
            doFadeInvisibleAnimation(mTitleBarContainer);
            doFadeInvisibleAnimation(mTitleBackground);
        } else {
            ViewUtils.doInvisibleView(mTitleBarContainer);
            ViewUtils.doInvisibleView(mTitleBackground);
        }

        // When playback is paused or stopped the mask is left as it was, so a paused frame keeps
        // its mask after the controls hide.
        if (VideoManager.getInstance().isVideoPlaying()) {
            mVideoImageMask.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent ev) {

    }

    @Override
    public void onSingleTap() {

    }
}
