/*
 * Called by the image upload controller after a media item is chosen: it marks the camera icon
 * selected when the take-photo button started the pick, hides the keyboard, and opens the image
 * panel through the controller if at least one item is now held.
 */
package com.dormevio.zhiyue.android.view.input;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.ImageUploadController;

class ImagePanelListener implements ImageUploadController.SelectListener {
    private final NativeInputViewController controller;
    private final NativeInputView inputView;
    private final Activity activity;

    ImagePanelListener(NativeInputViewController controller, NativeInputView inputView, Activity activity) {
        this.controller = controller;
        this.inputView = inputView;
        this.activity = activity;
    }

    @Override
    public void onSelected(View button) {
        // 图片上传按钮
        if (button == inputView.takePhotoButton) {
            inputView.cameraIcon.setSelected(true);
        }

        // The keyboard is hidden before the panel is opened below, so the two are not shown
        // together.
        ViewUtils.hideOrShowKeyboard(inputView.textEdit, activity, true);

        // 是否显示更多面板
        if (controller.imageUploadController.getImageInfos().size() > 0) {
            controller.showImagePanel();
        }
    }
}
