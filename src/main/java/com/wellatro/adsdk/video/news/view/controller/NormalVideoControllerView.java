/*
 * A controller overlay for the normal, inline video layout. It inflates
 * video_normal_controller_view and binds a title bar, title text, back button and title
 * background. The title bar is shown and hidden only in full screen, as reported by VideoManager.
 * The back button calls the presenter's disableFullScreen. Unlike the large controller, it calls
 * super.onVideoResume and also hides the centre play button in hide. The fields are protected so
 * AdNormalVideoControllerView can use them.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.FontUtil;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.controller.BaseVideoControllerView;

public class NormalVideoControllerView extends BaseVideoControllerView {
    protected View mTitleBarContainer;
    protected TextView mTitleView;
    protected View mBackBtn;
    protected View mTitleBackground;

    public NormalVideoControllerView(Context context) {
        super(context);
    }

    public NormalVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalVideoControllerView(Context context, AttributeSet attrs, int defStyle) {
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
        LayoutInflater.from(getContext()).inflate(R.layout.video_normal_controller_view, this, true);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();

        mTitleBarContainer = findViewById(R.id.titleBarContainer);
        mTitleView = (TextView) findViewById(R.id.tvTitle);
        mBackBtn = findViewById(R.id.backBtn);
        mTitleBackground = findViewById(R.id.title_background);
        // Turns off the fake-bold paint flag so the title draws in regular weight, whatever the
        // layout sets.
        mTitleView.getPaint().setFakeBoldText(false);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        // The presenter is read when the button is clicked, so setPresenter only has to run before
        // the first tap.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPresenter.disableFullScreen();
            }
        });

        // Both start gone. Only the title bar is shown again later, and only in full screen.
        mTitleBarContainer.setVisibility(GONE);
        mTitleBackground.setVisibility(GONE);

        initPlayButton();
    }

    private void initPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(GONE);
        }
        setLastPlayVisible(GONE);
    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean animated) {
        super.switchNormalScreen(data, animated);

        // Leaving full screen hides the title bar, because show never brings it back in normal
        // screen. The back button is reset the next time show runs.
        ViewUtils.doInvisibleView(mTitleBarContainer);

        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(16));
        }
    }

    @Override
    public void switchFullScreen(IVideoData data, boolean animated) {
        super.switchFullScreen(data, animated);

        ViewUtils.doInvisibleView(mTitleBarContainer);
        // The title bar becomes invisible here and appears on the next show call, because that
        // call sees full screen.
        ViewUtils.doShowView(mBackBtn);

        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(18));
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData data) {
        super.onPreProcessVideoUrl(data);
        // The title is reset for every new video URL. onVideoResume only fills it when it is still
        // empty.
        mTitleView.setText(data.getVideoTitle());
    }

    @Override
    public void onVideoResume(IVideoData data) {
        super.onVideoResume(data);

        String title = data.getVideoTitle();
        // This keeps a title that is already shown. A resumed video sets its title only if none
        // was set for it.
        if (TextUtils.isEmpty(mTitleView.getText()) && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void show(boolean animated, int timeout) {
        super.show(animated, timeout);

        if (animated) {
            // In normal screen the title bar stays hidden whether or not the show is animated.
            if (VideoManager.getInstance().isFullScreen()) {
                doFadeInAnimation(mTitleBarContainer);
            }
        } else {
            if (VideoManager.getInstance().isFullScreen()) {
                ViewUtils.doShowView(mTitleBarContainer);
            }
        }

        if (VideoManager.getInstance().isFullScreen()) {
            mBackBtn.setVisibility(VISIBLE);
        } else {
            mBackBtn.setVisibility(GONE);
        }
    }

    @Override
    public void hide(boolean animated) {
        super.hide(animated);

        if (animated) {
            if (VideoManager.getInstance().isFullScreen()) {
                doFadeInvisibleAnimation(mTitleBarContainer);
            }
            // The centre play button is hidden with the controls in both branches. Nothing in this
            // class shows it again.
            doFadeInvisibleAnimation(mCenterPlayButton);
        } else {
            if (VideoManager.getInstance().isFullScreen()) {
                ViewUtils.doInvisibleView(mTitleBarContainer);
            }
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent ev) {

    }

    @Override
    public void onSingleTap() {

    }
}
