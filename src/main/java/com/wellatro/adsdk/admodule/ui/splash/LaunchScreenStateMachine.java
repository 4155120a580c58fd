/*
 * Declares the transitions of the launch splash state machine: starting the API fetch, updating,
 * downloading, showing or dropping, plus callbacks for timeouts, API results and finished
 * downloads.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import com.wellatro.adsdk.data.SplashScreenConfig;

/**
 * 描述：提前口径涉及的状态机 
 */
public interface LaunchScreenStateMachine {

	/**
	 * The handler forwards the url to its delegate, then reports collected fail reasons.
	 */
	public void processDeleteProblematicMateriel(String url);
	// 开始拉splash接口
	public void processCheckSplashState(long SplashFetchTime, Object obj);
	// 展示本地splash
	public SplashScreenConfig processShowLocalSplashState();
	// 展示主页广告
	public boolean processShowSplashScreenState(SplashScreenConfig data, long mStartTime, long mSplashFetchTime, long mSplashWaitingTime,
			long mFetchTime, long mImageDownloadTime);
	// 不展示广告
	public void processDropSplashData();
	// 下载展示图片
	public void processFetchSplashImage(SplashScreenConfig data, long timeleft);
	// 更新
	public void processUpdateSplashState(SplashScreenConfig[] data);
	// 展示超时等
	public void fireExceedTimeEvent(int event, long when);
	// 网络请求结果
	public void fireGetSplashEvent(SplashScreenConfig[] data, boolean b);
	// 图片下载结束
	public void fireDownloadSplashEvent(SplashScreenConfig data);
	
}
