package com.dormevio.zhiyue.android.service.draft;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

/**
 * Uploads one video of a draft: first its cover image, then the video file. The draft is known to the
 * listener by its video path.
 */
public class DraftUploader {

    public interface DraftUploadListener {
        void progress(String draftId, double progress);

        /** Called on the main thread with the cover's image id and the stored video. */
        void success(String imageId, String url, String draftId);

        void onError(String draftId);
    }

    final Activity activity;
    final ImageDraftImpl draft;
    final DraftUploadListener listener;

    public DraftUploader(Activity activity, ImageDraftImpl draft, DraftUploadListener listener) {
        this.activity = activity;
        this.draft = draft;
        this.listener = listener;
    }

    public void upload() {
        new UploadTask().execute();
    }

    /**
     * Uploads the cover, then the video; returns the cover's image id and the stored video, or null when an
     * upload failed. The task, when given, is told the progress.
     */
    static String[] uploadVideo(ZhiyueModel zhiyueModel, ImageDraftImpl draft, UploadTask task)
            throws HttpException, ApiException {
        ActionMessage cover = zhiyueModel.uploadImage(draft.getPath(), false);
        if (cover == null || cover.getCode() != 0) {
            return null;
        }
        if (task != null) {
            task.onUploaded(0.5);
        }
        ActionMessage video = zhiyueModel.uploadImage(draft.getVideoPath(), false);
        if (video == null || video.getCode() != 0) {
            return null;
        }
        if (task != null) {
            task.onUploaded(1.0);
        }
        return new String[]{cover.getMessage(), video.getMessage()};
    }

    class UploadTask extends BaseAsyncTask<Void, Double, String[]> {

        @Override
        protected String[] doInBackground(Void... params) throws Exception {
            return uploadVideo(ZhiyueApplication.getInstance().getZhiyueModel(), draft, this);
        }

        void onUploaded(double progress) {
            publishProgress(progress);
        }

        @Override
        protected void onProgressUpdate(Double... values) {
            listener.progress(draft.getVideoPath(), values[0]);
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (result == null) {
                listener.onError(draft.getVideoPath());
            } else {
                listener.success(result[0], result[1], draft.getVideoPath());
            }
        }
    }
}
