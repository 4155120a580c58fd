/*
 * After an image selection completes, sets each draft's original path to its image path, or to its
 * video path when the image path is empty. It then posts a ScrollToEndRunnable to run 500 ms
 * later.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.os.Handler;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.BaseImageUploadController;

class ImageSelectCompleteListener implements BaseImageUploadController.OnSelectionChangedListener {
        final PublishServiceActivity activity;

        ImageSelectCompleteListener(PublishServiceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelectionChanged(int selectedPosition, int everythingOver) {
            try {
                for (ImageDraftImpl imageMeta : activity.imageAdapter.getImageInfos()) {
                    if (StringUtils.hasContent(imageMeta.getPath())) {
                        imageMeta.setOriginalPath(imageMeta.getPath());
                    } else {
                        // A draft with neither path keeps its original path unchanged.
                        if (StringUtils.hasContent(imageMeta.getVideoPath()))
                            imageMeta.setOriginalPath(imageMeta.getVideoPath());
                    }
                }
                // new Handler() binds to the looper of the current thread, so this call needs a
                // thread that has one; the runnable runs later on that thread.
                new Handler().postDelayed(new ScrollToEndRunnable(this), 500);
            } catch (Exception ex) {
                // Any failure, including a null image list, is logged, and the scroll is not
                // scheduled.
                Logger.errorWithThrowable("PublishServiceActivity", "gridImageController onSelectComplete error ", ex);
            }
        }
    }
