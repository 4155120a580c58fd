/*
 * Handles the page's uploadSquareImg call in three steps. doJsApi shows a picker for the camera or
 * the album. onActivityResult sends each picked image to a square crop that writes a fixed temp
 * file. The crop result then uploads that file through UploadImagesTask. The three request codes
 * from the constructor tell the steps apart, so they must differ from each other.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ImageCropUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadSquareImgJsApi extends JsApi {

    public UploadSquareImgJsApi(Activity activity, WebView webView, int cameraRequestCode, int albumRequestCode, int cropRequestCode) {
        super("uploadSquareImg", apiVersion);
        this.activity = activity;
        this.webView = webView;
        this.cameraRequestCode = cameraRequestCode;
        this.albumRequestCode = albumRequestCode;
        this.cropRequestCode = cropRequestCode;
        // Read once here; UploadImagesTask uses this model for the upload.
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    public void doJsApi() {
        try {
            imageChooser = new ImagePickerHost(activity, ZhiyueApplication.getInstance().getSystemManagers(), cameraRequestCode, albumRequestCode);
            imageSelector = new ImageSourceDialog(activity, imageChooser);
            imageSelector.showPickDialog(false, 1, new ArrayList<>(0));
        } catch (Exception ex) {
            // If building or showing the picker throws, the error is logged and the page gets no
            // reply.
            Logger.error("UploadSquareImgJsApi", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK match neither branch, so a cancelled pick or crop sends
        // no reply to the page.
        if ((requestCode == cameraRequestCode || requestCode == albumRequestCode) && resultCode == Activity.RESULT_OK) {

            List<ImageDraftImpl> drafts = imageChooser.handleActivityResult(requestCode, resultCode, data);

            if (drafts != null) {
                for (ImageDraftImpl draft : drafts) {
                    if (draft != null) {
                        // Only the image bounds are decoded. outWidth is passed for both size
                        // arguments, with a 1 to 1 ratio, so the crop is square.
                        BitmapFactory.Options options = BitmapDecoder.decodeBounds(draft.getPath());

                        // Must match the name in the crop branch below: the crop writes this file
                        // and the upload then reads it.
                        final String temporaryFileName = "upload_square_img_temporary";
                        final String temporaryPath = ZhiyueApplication.getInstance().getSystemManagers().getTempDir().getAbsolutePath() + File.separator + temporaryFileName;
                        ImageCropUtils.startCrop(activity, new File(draft.getPath()), new File(temporaryPath), options.outWidth, options.outWidth, 1, 1, cropRequestCode);
                    }else{
                        // A null draft answers the page with -1 and a failure text; the other
                        // drafts in the list still go to the crop.
                        callBackToJs(webView, "-1,'选择图片失败'");
                    }

                }
            }

        } else if (requestCode == cropRequestCode && resultCode == Activity.RESULT_OK) {
            // data is only checked for null; the upload reads the temp file, not anything in data.
            if (data != null) {
                //上传从相机或者相册中获取的照片
                final String temporaryFileName = "upload_square_img_temporary";
                final String temporaryPath = ZhiyueApplication.getInstance().getSystemManagers().getTempDir().getAbsolutePath() + File.separator + temporaryFileName;
                ImageDraftImpl imageDraft = new ImageDraftImpl(temporaryPath, 0, true, 0, 0);
                List<ImageDraftImpl> imageDrafts = new ArrayList<ImageDraftImpl>();
                imageDrafts.add(imageDraft);
                uploadImages(imageDrafts);
            } else {
                callBackToJs(webView, "-1,'截取图片失败'");
            }
        }
    }

    /**
     * A null or empty list returns without any page reply. Otherwise the task and its callback
     * share this instance for the dialog, model, activity and WebView.
     */
    public void uploadImages(List<ImageDraftImpl> drafts) {
        if (drafts == null || drafts.size() == 0) {
            return;
        }
        UploadImagesTask uploadImagesTask = new UploadImagesTask(this, drafts);
        uploadImagesTask.setCallback(new UploadSquareImgCallback(this)).execute();
    }

    WebView webView;
    ImagePickerHost imageChooser;
    ImageSourceDialog imageSelector;
    CharSequence[] chooseOptions = {"拍摄", "从相册中选"};
    int cameraRequestCode;
    int albumRequestCode;
    int cropRequestCode;
    Activity activity;
    Dialog progressDialog;
    ZhiyueModel zhiyueModel;

    static int apiVersion;
}
