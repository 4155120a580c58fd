/*
 * Handles the home-data load for ZhipinJobResumeFragment. A failure with nothing on screen reveals
 * the load-failed view, while a failure with data already shown only flashes the failure banner. A
 * success binds the home data into the header and stores it on the fragment. It then refreshes the
 * dependent UI, starts a fresh feed load, caches the data and flashes the success banner.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainListHeaderBase;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class HomeLoadCallback implements AsyncQueryTask.LoadCallback {
	final ZhipinJobResumeFragment outer;
	HomeLoadCallback(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
		this.outer = zhipinJobResumeFragment;
	}

	@Override
	public void handle(final Exception error, final Object result, final int level) {
		try {
				if (error != null || result == null) {
					// If neither home data nor feed rows exist, the full failed view is shown.
					// Otherwise the banner appears after 600 ms and hides after 3000 ms.
					if (this.outer.homeBvo == null && this.outer.feedController.getData().size() == 0) {//失败，展示错误数据（加载失败）界面
						this.outer.loadFailedView.setVisibility(View.VISIBLE, false);
					} else {
						this.outer.handler.postDelayed(new ShowBottomRunnable(this), 600L);
						this.outer.handler.postDelayed(new HideBottomRunnable(this), 3000L);
					}
				} else {
					this.outer.loadFailedView.setVisibility(View.GONE, false);//成功，获取数据

					// The failed view is hidden first; the method stops there if the activity is
					// missing, finishing or destroyed, so no further UI work runs on it.
					if (this.outer.getActivity() == null || this.outer.getActivity().isFinishing() || this.outer.getActivity().isDestroyed()) {
						return;
					}
					final CommonResponseWrapper commonResponseWrapper = (CommonResponseWrapper) result;
					// Only a wrapper whose result code is 0 updates state, but the success banner
					// is posted for any non-null result.
					if (commonResponseWrapper != null && commonResponseWrapper.getResult() == 0) {

						// The tab listener is detached first, so any selection made while the header
						// is bound reaches no listener.
						this.outer.resumeController.setOnTabSelectListener((ZhipinMainListHeaderBase.TabSelectListener) null);
						this.outer.resumeController.bindHomeBvo((HomeBvo) commonResponseWrapper.getData());

						// The steps below read homeBvo, so it must be assigned before they run.
						this.outer.homeBvo = (HomeBvo) commonResponseWrapper.getData();

						// A signed-in user whose home data carries a resume gets resume flag 1;
						// JobListLoadCallback reads this flag to choose its empty-list message.
						if (this.outer.zhiyueModel != null && this.outer.zhiyueModel.getUser() != null && !this.outer.zhiyueModel.getUser().isAnonymous() && this.outer.homeBvo.getResume() != null) {
							this.outer.zhiyueModel.getUser().setResume(1);
						}
						this.outer.pushHomeBvoToMain(this.outer.homeBvo);
						this.outer.updateUserCorp(this.outer.homeBvo);
						this.outer.updateBottomPost();
						this.outer.setupTagView();
						this.outer.loadFeed(true);
						this.outer.registerResumeListener();
						this.outer.checkCreationResumeDialog();

						// A non-empty exposure card is shown as push popup type 2.
						if (StringUtils.hasContent(this.outer.homeBvo.getExposureCard())) {
							this.outer.showPushPopup(2, this.outer.homeBvo.getExposureCard());
						}
						this.outer.putHomeBvoCache(this.outer.homeBvo);
					}
					this.outer.handler.postDelayed(new ShowTopRunnable(this), 600L);
					this.outer.handler.postDelayed(new HideTopRunnable(this), 3000L);
				}
			} catch (Exception e) {
			// Any exception during handling is logged and swallowed, leaving the UI in whatever
			// state it had reached.
			Logger.errorWithThrowable("ZhipinJobResumeFragment", "loadData handle error  ",e);
		}
	}

	@Override
	public void onBegin() {
	}
}
