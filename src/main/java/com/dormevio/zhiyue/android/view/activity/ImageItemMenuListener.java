/*
 * Handles the action sheet of an ImageSelector by menu index: 0 deletes, 1 previews, 2 cancels.
 * Delete removes the draft from selectedImageInfos and the child at the same index from
 * imageContainer, so both must keep one order. Preview opens images in a dialog over the whole
 * selection and anything else in the looping video activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.widget.ImagePreviewDialog;

class ImageItemMenuListener implements DialogInterface.OnClickListener {
    final ImageSelector controller;

    final View view;

    ImageItemMenuListener(ImageSelector controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // delete

                ImageDraftImpl imageDraft = (ImageDraftImpl) view.getTag();
                int index = controller.indexOfDraft(imageDraft);

                // An unknown draft returns before dismiss, leaving the dialog open.
                if (index == -1)
                    return;

                controller.selectedImageInfos.remove(index);

                View pressedImage = controller.imageContainer.getChildAt(index);
                // Recycles the child's bitmaps before the view is detached.
                ImageWorker.recycleViews(pressedImage);
                controller.imageContainer.removeViewAt(index);
                controller.refreshLayout();

                if (controller.selectionListener != null)
                    controller.selectionListener.onSelectionChanged(controller.maxImageCount,
                            controller.selectedImageInfos.size());

                dialog.dismiss();
                break;

            case 1:
                // review

                ImageDraftImpl imageDraft2 = (ImageDraftImpl) view.getTag();
                int previewIndex = controller.indexOfDraft(imageDraft2);
                // previewIndex comes from selectedImageInfos, the same list the dialog is given.
                if (imageDraft2.getType() == ImageDraftImpl.TYPE.IMAGE) {
                    ImagePreviewDialog.show(controller.activity, controller.activity.getLayoutInflater(),
                            controller.selectedImageInfos, previewIndex, null);
                } else {
                    VideoPreviewActivity.startLooping(controller.activity, imageDraft2.getVideoPath(), true);
                }

                dialog.dismiss();
                break;

            case 2:
                // cancel

                dialog.dismiss();
                break;

            default:
                // nothing
        }
    }

}
