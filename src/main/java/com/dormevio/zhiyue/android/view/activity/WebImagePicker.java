/*
 * Serves a JavaScript API call from a WebView by letting the user pick one image and sending it
 * back to the page as Base64 JPEG text. doJsApi lazily builds an ImagePickerHost and
 * ImageSourceDialog with the given request codes and shows the source sheet. onActivityResult
 * parses the result through that host, shrinks each image to about 32 KB, and passes it to the
 * page function named by getCallbackName.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/****
 * picker image for web 
 */
@NBSInstrumented
public class WebImagePicker extends JsApi {

    ZhiyueModel zhiyueModel;
    Activity activity;

    ImageSourceDialog pickDialog;
    ImagePickerHost imagePicker;

    int cameraRequestCode;
    int albumRequestCode;
    WebView webView;

    static int pickerType = 1;
    static String pickerName = "selectimg";

    public WebImagePicker(Activity activity,
			  WebView webView,
			  int cameraRequestCode,
			  int albumRequestCode) {
	super(pickerName, pickerType);
	this.activity = activity;
	this.webView = webView;
	this.cameraRequestCode = cameraRequestCode;
	this.albumRequestCode = albumRequestCode;
	this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getCallbackName() {
	return getApiParam(0);
    }

    @Override
    public void doJsApi() {
	// Created once and reused, so both request codes reach the same host and its stored camera
	// path.
	if (pickDialog == null) {
	    imagePicker = new ImagePickerHost(activity, ZhiyueApplication.getInstance().getSystemManagers(), cameraRequestCode, albumRequestCode);
	    pickDialog = new ImageSourceDialog(activity, imagePicker);
	}	
	// Multi with a limit of 1 sends the album option to AlbumActivity capped at one item.
	pickDialog.showPickDialog(true, 1, new ArrayList<ImageDraftImpl>(), new PickCancelListener(this));	
    }

    /**
     * Example: if the first JPEG at quality 85 is 128 KB, scale is sqrt(32/128) = 0.5, which
     * halves each side and cuts the size to roughly a quarter. The loop then shrinks each side by
     * 0.9 until the JPEG is at most 32768 bytes.
     */
    private Bitmap loadScaledBitmap(String path) {
	Bitmap source = NBSBitmapFactoryInstrumentation.decodeFile(path);
	ByteArrayOutputStream os = new ByteArrayOutputStream();
	source.compress(Bitmap.CompressFormat.JPEG, 85, os);
	// scale so the JPEG lands near 32 KB
	float scale = (float) Math.sqrt(32 * 1024.0 / (float) os.toByteArray().length);
	Matrix matrix = new Matrix();
	matrix.setScale(scale, scale);
	Bitmap addScale = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	os.reset();
	addScale.compress(Bitmap.CompressFormat.JPEG, 85, os);
	while (os.toByteArray().length > 32 * 1024) {
	    matrix.setScale(0.9f, 0.9f);
	    addScale = Bitmap.createBitmap(addScale, 0, 0, addScale.getWidth(), addScale.getHeight(), matrix, true);
	    os.reset();
	    addScale.compress(Bitmap.CompressFormat.JPEG, 85, os);
	}

	ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
	// Both intermediate bitmaps are freed; only the copy decoded from the final bytes is returned.
	addScale.recycle();
	source.recycle();
	return NBSBitmapFactoryInstrumentation.decodeStream(is);
    }

    private String encode(String path) {
	Bitmap addScale = loadScaledBitmap(path);
	ByteArrayOutputStream os = new ByteArrayOutputStream();
	// The bytes sent are a fresh quality-100 encoding of the shrunken bitmap, not the quality-85
	// bytes measured in loadScaledBitmap.
	addScale.compress(Bitmap.CompressFormat.JPEG, 100, os);
	byte[] output = os.toByteArray();
	addScale.recycle();
	// NO_WRAP keeps the Base64 on one line, so it fits inside the single-quoted JavaScript string
	// built in onActivityResult.
	byte[] outputEncode = Base64.encode(output, Base64.NO_WRAP);
	String actionParam = new String(outputEncode);
	return actionParam;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	super.onActivityResult(requestCode, resultCode, intent);
	if (imagePicker != null) {
	    List<ImageDraftImpl> drafts = imagePicker.handleActivityResult(requestCode, resultCode, intent);
	    // A null list sends nothing to the page. Each draft in the list makes its own callback,
	    // and a null entry shows a failure toast instead.
	    if (drafts != null) {
		for (ImageDraftImpl draft: drafts) {
		    if (draft != null) {
			String encodeImage = encode(draft.getPath());
			executeToJs(webView, getCallbackName(), "'" + encodeImage.trim() + "'");
		    } else {
			ToastUtils.showToast(activity, "选择图片失败");
		    }
		}
	    }
	}
    }    
}
