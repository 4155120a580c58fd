/*
 * Opens the media picker from the select-photo button and keeps the number of chosen items under
 * the controller's limits. Nothing happens when images are disabled. The first held item decides
 * which limit applies: videoLimit if it is a video, imageLimit otherwise. Below the limit, the
 * picker starts with the current items preselected under request code 700, which the controller's
 * onActivityResult handles. At the limit, the image panel is shown with the keyboard hidden, and a
 * toast says the cap is reached.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Callback of image choice in comment submit area
 */
@NBSInstrumented
class ImagePickClickListener implements View.OnClickListener {
    private final NativeInputViewController controller;

    ImagePickClickListener(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!controller.imageDisabled) {
            // The null and size checks send the case of no upload controller or no held items to
            // the final branch, where the picker starts with nothing preselected.
            if (controller.imageUploadController != null && controller.imageUploadController.getImageInfos() != null && controller.imageUploadController.getImageInfos().size() > 0) {
                if (controller.imageUploadController.getImageInfos().get(0).getType() == ImageDraftImpl.TYPE.VIDEO) {//选择的是视频
                    // With videoLimit 1 and one video held, 1 < 1 fails, so the panel and toast
                    // branch runs instead of the picker.
                    if (controller.imageUploadController.getImageInfos().size() < controller.videoLimit) {
                        controller.imagePicker
                                .setSelectedImages(controller.imageUploadController.getImageInfos())
                                .start(controller.activity, 700);
                    } else {
                        controller.showImagePanel();
                        ViewUtils.hideOrShowKeyboard(controller.inputView.textEdit, controller.activity, true);
                        Toast.makeText(controller.activity, "已达到允许的视频数上限", Toast.LENGTH_LONG).show();
                    }
                } else {//选择的是图片
                    if (controller.imageUploadController.getImageInfos().size() < controller.imageLimit) {
                        controller.imagePicker
                                .setSelectedImages(controller.imageUploadController.getImageInfos())
                                .start(controller.activity, 700);
                    } else {
                        controller.showImagePanel();
                        ViewUtils.hideOrShowKeyboard(controller.inputView.textEdit, controller.activity, true);
                        Toast.makeText(controller.activity, "已达到允许的图片数上限", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // The preselection is set to null before starting, so the picker opens with no
                // chosen items.
                controller.imagePicker.setSelectedImages(null);
                controller.imagePicker.start(controller.activity, 700);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
