package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostResult;
import com.dormevio.zhiyue.android.utils.upload.ImageUploadTask;

import java.io.IOException;

/**
 * Uploads the image of a draft through the given upload task; the server's answer is left in
 * imagePostResult.
 */
public class ImageUploader {

    final String imagesDir;
    final ImageUploadTask uploadTask;
    public ImagePostResult imagePostResult;

    public ImageUploader(String imagesDir, ImageUploadTask uploadTask) {
        this.imagesDir = imagesDir;
        this.uploadTask = uploadTask;
    }

    /**
     * A failed request throws IOException with its cause.
     */
    public ImageUploader upload(ImageDraftImpl draft) throws IOException {
        try {
            Object result = uploadTask.process(draft.getPath(), 0);
            imagePostResult = new ImagePostResult((ActionMessage) result);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        return this;
    }
}
