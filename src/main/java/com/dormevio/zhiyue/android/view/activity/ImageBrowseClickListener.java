/*
 * Opens the album picker when the browse view is tapped. It first reads the ArticleFlags and
 * VideoClipFlag sticky events from EventBus to decide whether videos may be picked. Multi-select
 * is requested only when the max image count is above 1. The select listener is notified
 * afterwards.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.eventbus.EventBus;

/**
 * Desction:打开相册
 */
class ImageBrowseClickListener implements View.OnClickListener {

    final ImageUploadController controller;

    ImageBrowseClickListener(ImageUploadController controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        boolean videoDisabled = false;//控制是否可发视频
        ArticleFlags mArticleFlags = EventBus.getDefault().getStickyEvent(ArticleFlags.class);
        if(mArticleFlags != null)
            videoDisabled = mArticleFlags.isVideoDisabled();//控制是否上传视频

        // Stays -1 when no VideoClipFlag event is posted, which makes isVideo false below.
        int isVideoClip=-1;//是否支持视频剪辑
        VideoClipFlag mVideoClipFlag=EventBus.getDefault().getStickyEvent(VideoClipFlag.class);
        if(mVideoClipFlag !=null) {
            isVideoClip = mVideoClipFlag.getIsVideoClip();
        }
        Logger.debug(controller.TAG,"不允许上传视频="+videoDisabled);
        Logger.debug(controller.TAG,"打开相册取isVideoClip="+isVideoClip);
        // Video is offered only when the clip flag is 1 and video is not disabled.
        boolean isVideo = isVideoClip == 1 && !videoDisabled;
        // With a partial selection (1 to max-1) and a listener set, the picker opens only while
        // albumView is visible. For example, with max 9, 3 selected and the album hidden, no
        // picker opens but the listener is still called. An empty or full selection, or a missing
        // listener, always opens it.
        if (controller.selectedImageInfos.size() > 0 && controller.selectedImageInfos.size() < controller.maxImageCount
                && controller.selectListener != null) {
            if (controller.albumView.getVisibility()==View.VISIBLE) {
                controller.imagePicker.selectImages(controller.maxImageCount > 1, controller.maxImageCount, controller.selectedImageInfos, isVideo);
            }
        } else
            controller.imagePicker.selectImages(controller.maxImageCount > 1, controller.maxImageCount, controller.selectedImageInfos, isVideo);
        // Runs whether or not the picker opened above.
        if (controller.selectListener != null)
            controller.selectListener.onSelected(view);
    }
}
