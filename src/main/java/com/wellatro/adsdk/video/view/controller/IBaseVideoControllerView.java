package com.wellatro.adsdk.video.view.controller;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.view.IBaseVideoView;

/**
 * 播放控制栏
 * <p/>
 * <ul><strong>Public Method</strong></ul> <li>{@link #show(boolean, int)} 显示播放控制栏</li>
 * {@link #hide(boolean)} 隐藏播放控制栏 {@link #canFullScreen(boolean)} 设置控制栏是否有全屏按钮
 * {@link #onVideoSwitch(IVideoData)}
 */
public interface IBaseVideoControllerView
    extends IBaseVideoView {


  /**
   * 播放前的确认
   */
  boolean onConfirmBeforePlay(IVideoData videoData);

  /*
   * VideoView Callback
   */
  void onVideoVolumeMute();

  /**
   * BaseVideoControllerView handles mute and unmute by swapping the mute button's icon.
   */
  void onVideoVolumeUnMute();
}
