/*
 * Handles the action sheet opened by BaseImageUploadController.showItemActions, keyed by menu
 * index. Delete drops the tapped draft from selectedImageInfos only, leaving postShows and the
 * cell view alone, then tells the ConfirmCallback and the count listener. Review opens a video
 * draft in the looping video activity and an image in a dialog built from postShows. Cancel only
 * dismisses.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostShow;
import com.dormevio.zhiyue.android.view.activity.video.VideoPreviewActivity;
import com.dormevio.zhiyue.android.view.widget.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

class ImageSelectMenuListener implements DialogInterface.OnClickListener {
    final BaseImageUploadController controller;

    final View view;

    final BaseImageUploadController.ConfirmCallback itemRemovedListener;

    ImageSelectMenuListener(BaseImageUploadController controller, View view, BaseImageUploadController.ConfirmCallback itemRemovedListener) {
        this.controller = controller;
        this.view = view;
        this.itemRemovedListener = itemRemovedListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // delete

                ImageDraftImpl imageDraft = (ImageDraftImpl) view.getTag(R.id.imageDraftInfo);
                int index = controller.indexOfImage(imageDraft);
                // A draft no longer in the list returns before dismiss, leaving the dialog open.
                if (index == -1)
                {
                    return;
                }

                controller.selectedImageInfos.remove(index);

                if (itemRemovedListener != null) {
                    // which is always 0 in this branch.
                    itemRemovedListener.onDeleteConfirmed(which);
                }
                if (controller.countListener != null)
                    controller.countListener.onCountChanged(controller.position,
                            controller.selectedImageInfos.size());

                dialog.dismiss();
                break;

            case 1:
                // review
                List<ImageDraftImpl> imageDrafts = new ArrayList<ImageDraftImpl>();
                ImageDraftImpl imageDraft2 = (ImageDraftImpl) view.getTag(R.id.imageDraftInfo);
                int previewIndex = controller.indexOfImage(imageDraft2);
                // The preview list is built from postShows, skipping entries without a draft.
                // previewIndex indexes selectedImageInfos, so both lists must share one order for
                // the preview to open on the tapped image.
                if (controller.postShows == null
                        || controller.postShows.size() == 0) {

                } else {
                    for (ImagePostShow imagePostShow : controller.postShows) {
                        if (imagePostShow.getImageDraft() != null) {
                            imageDrafts.add(imagePostShow.getImageDraft());
                        }
                    }
                }

                // A null tag opens nothing, but the dialog is still dismissed.
                if (imageDraft2 != null) {
                    if (imageDraft2.getType() == ImageDraftImpl.TYPE.VIDEO) {
                        VideoPreviewActivity.startLooping(controller.activity, imageDraft2.getVideoPath(),true);
                    } else {
                        ImagePreviewDialog.show(controller.activity,
                                controller.activity.getLayoutInflater(), imageDrafts, previewIndex, null);
                    }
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
