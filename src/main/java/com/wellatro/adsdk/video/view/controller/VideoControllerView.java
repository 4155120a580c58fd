/*
 * Concrete controller that inflates video_simple_controller_view into itself and keeps the
 * presenter passed to setPresenter, leaving playback behaviour to BaseVideoControllerView.
 */
package com.wellatro.adsdk.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

/**
 * 默认播放控制器
 * <p/>
 * <ul><strong>声明widget的时候 尽量声明在protected, 方便扩展</strong></ul>
 */
public class VideoControllerView extends BaseVideoControllerView {

  public VideoControllerView(Context context) {
    super(context);
  }

  public VideoControllerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 创建 mediaControllerBar
   */
  @Override
  public void inflateLayout() {
    // Attaches the layout to this view; it runs from the base constructor, before this class's
    // constructor body.
    LayoutInflater.from(getContext())
        .inflate(R.layout.video_simple_controller_view, VideoControllerView.this, true);
  }

  @Override
  public void setPresenter(IVideoPresenter presenter) {
    // Stored in the base field that the base callbacks read.
    mVideoPresenter = presenter;
  }

  @Override
  public boolean isNullable() {
    return false;
  }

  /**
   * Overrides the base behaviour of hiding the bar, so a double tap does nothing here.
   */
  @Override
  public void onDoubleTap(MotionEvent e) {

  }

  @Override
  public void onSingleTap() {

  }

}
