/*
 * Downloads the full-size original of one viewer item to a file through Glide and hands it back to
 * the viewer. doInBackground blocks on the download; onPostExecute runs handleDownloaded, which
 * stores the file path on the item and then tells the activity the image is ready and refreshes
 * that page.
 */
package com.dormevio.zhiyue.android.view.activity;

import java.io.File;

import org.apache.http.HttpException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

class ImgDownloadTask extends BaseAsyncTask {
    final ImgViewerActivity.ImgItemCallbacks holder;

    final ImgViewerActivityFactory.ImageItem item;

    final int position;

    ImgDownloadTask(ImgViewerActivity.ImgItemCallbacks holder,
                    ImgViewerActivityFactory.ImageItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    protected Object doInBackground(final Object[] params)
            throws HttpException, ApiException {
        return downloadFile((String[]) params);
    }

    @Override
    protected void onPostExecute(Object file) {
        handleDownloaded((File) file);
    }

    protected File downloadFile(String... params) {
        // A missing or finishing activity gives null, the same as a failure.
        if (holder.activity == null || holder.activity.isFinishing()) {
            return null;
        }
        try {
            // get blocks this background thread until the file exists; SIZE_ORIGINAL asks for no
            // downscaling.
            return Glide.with(holder.activity).downloadOnly().load(item.img).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            return null;
        }
    }

    protected void handleDownloaded(File file) {
        super.onPostExecute(file);
        // A finishing activity gets no update.
        if (!holder.activity.isFinishing()) {
            if (file != null) {
                // Set before the callbacks, since both receive this item.
                item.path = file.getAbsolutePath();
                holder.activity.onImageReady(position, item);
                holder.activity.updatePageState(position, item);
            }
        }
    }
}
