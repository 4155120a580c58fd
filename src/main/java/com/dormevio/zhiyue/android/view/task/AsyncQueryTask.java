/*
 * Base class for background queries. A subclass fills a QueryResult inside query, and the task
 * catches any exception into that same result. It then hands the error, value and count to an
 * optional LoadCallback. onPreExecute calls onBegin before the work starts and onPostExecute calls
 * handle afterwards, so setCallback must come before execute for the callback to receive either.
 * The helper methods upload image drafts through ImageUploader: each local draft is replaced by
 * the path the server returns, and remote paths are kept as they are.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.ImagePostResult;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ImageStruct;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.utils.upload.ZhiyueModelUploader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AsyncQueryTask<T> extends BaseAsyncTask<Void, T, AsyncQueryTask<T>.QueryResult> {

    public interface LoadCallback<T> {

        void onBegin();

        void handle(Exception error, T result, int count);

    }

    /**
     * Non-static inner class, so each instance belongs to one task; result stays null and count
     * stays 0 unless query sets them.
     */
    public class QueryResult {

        public Exception error;

        public T result;

        public int count;

    }

    LoadCallback callback;

    public AsyncQueryTask<T> setCallback(LoadCallback callback) {
        this.callback = callback;
        return this;
    }

    protected abstract void query(QueryResult result) throws Exception;

    @Override
    protected void onPostExecute(QueryResult qr) {
        super.onPostExecute(qr);
        if (callback != null) {
            callback.handle(qr.error, qr.result, qr.count);
        }

    }

    @Override
    protected AsyncQueryTask<T>.QueryResult doInBackground(Void... params) {

		AsyncQueryTask<T>.QueryResult qr = new QueryResult();

        try {

			// Without an application or its system managers no network check is possible, so the
			// query simply runs; otherwise it runs only when the network is reported as available.
			if (ZhiyueApplication.getInstance() == null || ZhiyueApplication.getInstance().getSystemManagers() == null) {
                query(qr);
            } else if (ZhiyueApplication.getInstance().getSystemManagers().isNetworkAvailable()) {
                query(qr);
            } else {
				// Thrown inside the try, so it reaches the callback as qr.error like any other
				// query failure instead of escaping the task.
				throw new RuntimeException("无法连接到网络，请检查网络配置");
            }

        } catch (Exception e) {

            qr.error = e;

        }

        return qr;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onBegin();
        }
    }

	protected List<ImageStruct> uploadImagesForJson(
			List<ImageDraftImpl> images) throws IOException {
        // A null or empty list gives null here, whereas uploadImages returns an empty string for
        // the same input.
        if (images == null || images.size() <= 0) {
			return null;
		}
        String dd = "";
        List<ImageStruct> imageList = new ArrayList<ImageStruct>();

		// Rank follows list order: three drafts get ranks 0, 1 and 2, whether each one was
		// uploaded or was already remote.
		int rank = 0;
        for (ImageDraftImpl m : images) {
            if (m.isLocal()) {

				dd = uploadImage(m,
						ZhiyueApplication.getInstance().getZhiyueModel().getSystemManagers());
            } else {
                dd = m.getPath();
            }
            ImageStruct newImage = new ImageStruct(dd, rank);
			imageList.add(newImage);
			rank++;
        }
		return imageList;
    }

    protected String uploadImages(List<ImageDraftImpl> images) throws IOException {
		return uploadImages(images, ";");
    }

	protected String uploadImages(List<ImageDraftImpl> images, String sep)
			throws IOException {
        if (images != null && images.size() > 0) {
            String dd = "";
            for (ImageDraftImpl m : images) {
                if (m.isLocal()) {

					dd = dd
							+ uploadImage(m, ZhiyueApplication.getInstance().getZhiyueModel()
									.getSystemManagers());
                } else {
					dd = dd + m.getPath();
                }

				dd = dd + sep;
            }

            String result = dd;

            // Each entry is followed by sep, so one trailing character is cut off: drafts with
            // paths a and b build a;b; and return a;b.
            if (dd.length() > 0) {
				result = dd.substring(0, dd.length() - 1);
            }
            return result;
        } else {
            return "";
        }
    }

    protected String uploadImage(ImageDraftImpl postImageDraftImpl) throws IOException {
		return uploadImage(postImageDraftImpl, ZhiyueApplication.getInstance().getZhiyueModel()
				.getSystemManagers());
    }

	protected String uploadImage(ImageDraftImpl postImageDraftImpl,
			SystemManagers systemManagers) throws IOException {
		// A missing draft or path gives an empty string and no upload, so an entry in a joined
		// list can be empty.
		if (postImageDraftImpl == null
				|| postImageDraftImpl.getPath() == null) {
			return "";
		}

		ImageUploader imageUploader = new ImageUploader(
				systemManagers.getImagesDirectory().getAbsolutePath(),
				new ZhiyueModelUploader(
						ZhiyueApplication.getInstance().getZhiyueModel()));
		ImagePostResult imagePostResultrResult = imageUploader
				.upload(postImageDraftImpl).imagePostResult;

		String imagePath = "";

		// Code 0 in the action message means success, and its message text is the uploaded image's
		// path; any other outcome throws, which aborts the whole list upload.
		if (imagePostResultrResult != null
				&& imagePostResultrResult.getActionMessage() != null
				&& imagePostResultrResult.getActionMessage().getCode() == 0) {
			imagePath = imagePostResultrResult.getActionMessage().getMessage();
		} else {
			String msg = "网络请求出错";
			if (imagePostResultrResult != null
					&& imagePostResultrResult.getActionMessage() != null) {
				msg = imagePostResultrResult.getActionMessage().getMessage();
			}
			throw new IOException(msg);
		}
		return imagePath;
    }
}
