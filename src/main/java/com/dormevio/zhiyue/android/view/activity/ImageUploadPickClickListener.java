package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import io.rong.eventbus.EventBus;

class ImageUploadPickClickListener implements View.OnClickListener {
	final ImageUploadController controller;

	ImageUploadPickClickListener(ImageUploadController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// The select listener is told before any picker or album opens.
		if (controller.selectListener != null)
			controller.selectListener.onSelected(v);
		ArticleFlags mArticleFlags = EventBus.getDefault().getStickyEvent(ArticleFlags.class);
		boolean videoDisabled=false;
		boolean albumOffersVideo=false;
		// Defaults used when no ArticleFlags sticky event exists: video not disabled, an album
		// without videos, max video count -1.
		int maxVideoCount=-1;
		if(mArticleFlags != null){
			videoDisabled=mArticleFlags.isVideoDisabled();
			albumOffersVideo=mArticleFlags.albumOffersVideo();
			maxVideoCount=mArticleFlags.getMaxVideoCount();
		}
		VideoClipFlag mVideoClipFlag=EventBus.getDefault().getStickyEvent(VideoClipFlag.class);
		int isVideoClip=-1;
		if(mVideoClipFlag !=null) {
			isVideoClip = mVideoClipFlag.getIsVideoClip();
		}
		// Only a clip flag of exactly 1 reaches the album path; a missing VideoClipFlag gives -1
		// and the plain picker.
		if(isVideoClip==1) {
			if (!videoDisabled) {
				if (controller.selectedImageInfos.size() > 0 && controller.selectedImageInfos.get(0).getType() == ImageDraftImpl.TYPE.VIDEO) {//已选的是视频
					// With a video already chosen, the album opens only while the max video count
					// exceeds the selection. A max of 1 with 1 selected, or the default -1, shows
					// the video limit notice.
					if(maxVideoCount>controller.selectedImageInfos.size()) {//判断是否选择超出数量
						controller.imagePicker.isShowDialog = true;
						// isVideo follows the album-offers-video flag.
						if(albumOffersVideo) {
							controller.imagePicker.isVideo = true;
						}else {
							controller.imagePicker.isVideo = false;
						}
						controller.imagePicker.openAlbum(controller.selectedImageInfos);
					}else{
						controller.activity.notice(R.string.video_reach_limit);
						if (controller.selectListener != null)
							controller.selectListener.onSelected(v);
					}
				} else {
					controller.imagePicker.isShowDialog = true;
					if(albumOffersVideo) {
						controller.imagePicker.isVideo = true;
					}else {
						controller.imagePicker.isVideo = false;
					}
					controller.imagePicker.openAlbum(controller.selectedImageInfos);
				}

			} else {
				// While video is disabled, the dialog is off and the plain picker opens.
				controller.imagePicker.isShowDialog=false;
				controller.imagePicker.openPicker();
			}
		}else {//不支持视频剪辑
			controller.imagePicker.openPicker();
		}
	}

}
