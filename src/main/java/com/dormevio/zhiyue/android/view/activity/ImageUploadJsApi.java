/*
 * Implements the page's "upload" call: doJsApi configures the shared ImagePicker and starts it,
 * and onActivityResult turns the returned paths into ImageDraftImpl entries. If the first draft is
 * an image, or the list is empty, the batch goes to uploadImages, which runs an UploadImageTask
 * that reports to UploadCallback. Otherwise uploadDrafts shows progressDialog and uploads through
 * DraftUploader with an ImageUploadJsCallback. Both callbacks dismiss the same progressDialog
 * field and pass the result back to the page through webView, and requestCode ties the picker
 * launch to its result.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.service.draft.DraftUploader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.imagepicker.ImagePicker;
import com.imagepicker.utils.VideoFileUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadJsApi extends JsApi {

    /**
     * Name and type passed to the JsApi constructor for this API.
     */
    static String name = "upload";

    static int type = 0;

    Activity activity;
    ZhiyueModel zhiyueModel;

    int requestCode;
    int mode;
    WebView webView;
    ImagePicker imagePicker;
    /**
     * Loading dialog, created lazily and reused by both upload paths.
     */
    Dialog progressDialog;

    public ImageUploadJsApi(Activity activity, WebView webView, int requestCode, int mode) {
        super(name, type);
        this.activity = activity;
        this.webView = webView;
        this.requestCode = requestCode;
        this.mode = mode;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    /**
     * First call parameter: "0" shows images and videos, "2" shows videos only, and anything else,
     * including empty, shows images only.
     */
    public String getType() {

        return getApiParam(0);
    }

    /**
     * Second call parameter; a positive integer overrides the default limit of 9.
     */
    public String getMaxCount() {

        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        try {
            int MAX_SELECT_COUNT = 9;
            // Non-numeric or out-of-int-range text throws, and the catch logs it, so the picker is
            // never started. "0" or a negative value keeps 9. Example: "4" gives a limit of 4.
            if (com.dormevio.zhiyue.android.utils.StringUtils.hasContent(getMaxCount()) && Integer.valueOf(this.getMaxCount()) > 0) {
                MAX_SELECT_COUNT = Integer.valueOf(this.getMaxCount());
            }
            imagePicker = ImagePicker.getInstance().setAllAlbumName("全部").setMultiMode(true).setShowImage(true).setSelectLimit(MAX_SELECT_COUNT);
            // type "0": images and videos, "2": videos only, otherwise images only
            if (com.dormevio.zhiyue.android.utils.StringUtils.hasContent(this.getType()) && "0".equals(this.getType())) {
                imagePicker.setShowImage(true);
                imagePicker.setShowVideo(true);
            } else if (com.dormevio.zhiyue.android.utils.StringUtils.hasContent(this.getType()) && "2".equals(this.getType())) {
                imagePicker.setShowImage(false);
                imagePicker.setShowVideo(true);
            } else {
                imagePicker.setShowImage(true);
                imagePicker.setShowVideo(false);
            }
            // The picker is launched with this.requestCode so onActivityResult can recognise its
            // own result.
            imagePicker.start(this.activity, this.requestCode);
        } catch (Exception e) {
            Logger.error("NewUploadJsApi", "");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("NewUploadJsApi", "onActivityResult requestCode: " + requestCode + "    resultCode: " + resultCode);
        // Results for other request codes, and non-OK results, are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            List<ImageDraftImpl> drafts = new ArrayList<>();
            for (String string : data.getStringArrayListExtra("selectItems")) {
                ImageDraftImpl imageDraft = new ImageDraftImpl();
                // Videos get width, height and duration read from the file before the media file
                // is released; images get only their EXIF rotation.
                if (VideoFileUtils.isVideo(string)) {
                    imageDraft.setVideoPath(string);
                    imageDraft.setPath(string);
                    PLMediaFile plMediaFile = new PLMediaFile(string);
                    int width = plMediaFile.getVideoWidth();
                    int height = plMediaFile.getVideoHeight();
                    long duration = plMediaFile.getDurationMs();
                    plMediaFile.release();
                    imageDraft.setWidth(width);
                    imageDraft.setHeight(height);
                    imageDraft.setType(ImageDraftImpl.TYPE.VIDEO);
                    imageDraft.setDuration(duration);
                } else {
                    imageDraft.setPath(string);
                    imageDraft.setType(ImageDraftImpl.TYPE.IMAGE);
                    int rotate = this.getImageRotation(string);
                    imageDraft.setRotate(rotate);

                }
                imageDraft.setLocal(true);
                drafts.add(imageDraft);
            }

            // The first entry alone chooses the route. An image first sends the whole list to
            // uploadImages; a video first sends it to uploadDrafts. An empty list reaches
            // uploadImages and stops there.
            if (drafts.size() == 0 || drafts.get(0).getType() == ImageDraftImpl.TYPE.IMAGE) {
                this.uploadImages(drafts);
            } else {
                this.uploadDrafts(drafts);
            }
        }
    }


    /**
     * Maps the EXIF orientation to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180 and
     * 270, while normal, missing, flipped or transposed values give 0. A blank path returns 0
     * without opening the file, and any error is logged and yields 0.
     */
    private int getImageRotation(String p) {
        int r = 0;
        try {
            if (StringUtils.isBlank(p)) {
                return 0;
            }
            ExifInterface exifInterface = new ExifInterface(p);
            int resultInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (resultInt) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    r = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    r = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    r = 270;
                    break;
            }
        } catch (Throwable e) {
            Logger.errorWithThrowable("NewUploadJsApi", "getImageRotation error ", e);
        }
        return r;
    }

    public void uploadImages(List<ImageDraftImpl> drafts) {
        Logger.debug("NewUploadJsApi", "uploadImage start ");
        if (drafts == null || drafts.size() == 0) {
            return;
        }
        // The task's callback shows the progress dialog when the task begins and sends the
        // uploaded image id to the page as getUpload(1, ...).
        UploadImageTask uploadImageTask = new UploadImageTask(this, drafts);
        uploadImageTask.setCallback(new UploadCallback(this));
        uploadImageTask.execute();
    }

    public void uploadDrafts(List<ImageDraftImpl> drafts) {
        if (drafts == null || drafts.size() == 0) {
            return;
        }
        // One dialog is reused across calls and made non-cancelable; ImageUploadJsCallback
        // dismisses it.
        if (progressDialog == null) {
            progressDialog = AlertDialogBuilder.createLoadingDialog(activity);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Only the first draft is uploaded here, and its result arrives through
        // ImageUploadJsCallback.
        DraftUploader uploader = new DraftUploader(activity, drafts.get(0), new ImageUploadJsCallback(this));
        uploader.upload();
    }
}
