package com.dormevio.zhiyue.android.view.task;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Uploads a cropped avatar: the bitmap is written as a JPEG into the temp directory and sent like
 * any local image. The result is the image id the server gave it.
 */
public class AvatarUploadTask extends AsyncQueryTask<String> {

    final ZhiyueModel zhiyueModel;
    final Bitmap bitmap;
    final File tempDir;

    public AvatarUploadTask(ZhiyueModel zhiyueModel, Bitmap bitmap, File tempDir) {
        this.zhiyueModel = zhiyueModel;
        this.bitmap = bitmap;
        this.tempDir = tempDir;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        File file = new File(tempDir, "avatar_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        try {
            result.result = uploadImage(new ImageDraftImpl(file.getAbsolutePath(), true), zhiyueModel.getSystemManagers());
        } finally {
            file.delete();
        }
    }
}
