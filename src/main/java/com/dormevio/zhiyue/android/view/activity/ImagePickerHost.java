/*
 * Launches image and video capture or selection for a host Activity and turns the returned Intent
 * into ImageDraftImpl drafts. openPicker, selectImages, startPick, openCamera and
 * requestVideoRecord start the system picker, AlbumActivity, the camera or VideoRecordActivity
 * under either cameraRequestCode or albumRequestCode. The Activity's result then goes to
 * handleActivityResult, which routes by those codes into buildImageList. The mode flags and
 * EXTRA_OUTPUT are state shared between launch and parse: startCamera records the capture path
 * that buildImageList reads back, and cropMode or videoMode send a picked video to the clipper
 * instead of returning it.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import androidx.core.content.FileProvider;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.eventdata.FinishState;
import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.qncamera.camera.CameraCapabilityCheck;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.UriPathUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.activity.sub.img.album.AlbumActivity;
import com.dormevio.zhiyue.android.view.activity.video.VideoRecordActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImagePickerHost {
    /**
     * Passed to AlbumActivity. It also makes handleActivityResult send a picked video to the
     * clipper, makes PickOptionListener's first option record video, and lets buildImageList take
     * the path from the "path" extra.
     */
    public boolean cropMode = false;
    /**
     * Passed to AlbumActivity, and when no item is held it selects the feature-coded
     * VideoRecordActivity launch. openAlbum and selectImages overwrite it on every call.
     */
    public boolean videoMode = false;
    /** openPicker lets the user choose camera or album first (ImageSourceDialog). */
    public boolean isShowDialog = false;
    /** openAlbum offers videos too. */
    public boolean isVideo = false;
    /** How many items one pick may return; the selector sets its maximum. */
    public int maxCount = 1;

    /**
     * These codes tell results apart in handleActivityResult and buildImageList. The camera check
     * runs first, so equal codes would always be parsed as camera results.
     */
    final int cameraRequestCode;
    final int albumRequestCode;

    /**
     * Package-visible so VideoClipCallback can start the edit screen from it.
     */
    Activity activity;
    private SystemManagers systemManagers;

    private final String imageMimeType = "image/*";

    /**
     * Path the camera was told to write to. startCamera sets it and buildImageList reads it back
     * when the result has no usable file URI, so the same instance must handle the camera result.
     */
    private String EXTRA_OUTPUT = "";

    public ImagePickerHost(Activity activity,
			   SystemManagers systemManagers,
			   int cameraRequestCode,
			   int albumRequestCode) {
	this.activity = activity;
	this.systemManagers = systemManagers;
	this.cameraRequestCode = cameraRequestCode;
	this.albumRequestCode = albumRequestCode;
    }

    public ImagePickerHost(Activity activity,
			   SystemManagers systemManagers,
			   int cameraRequestCode,
			   int albumRequestCode,
			   boolean cropMode) {
	this.activity = activity;
	this.systemManagers = systemManagers;
	this.cameraRequestCode = cameraRequestCode;
	this.albumRequestCode = albumRequestCode;
	this.cropMode = cropMode;
    }

    protected List<ImageDraftImpl> parseAlbumResult(Intent data) {
	return parseResultForRequest(albumRequestCode, data);
    }

    protected List<ImageDraftImpl> parseCameraResult(Intent data) {
	return parseResultForRequest(cameraRequestCode, data);
    }

    /**
     * Returns null for a non-OK result, an unknown request code, or a video handed to the clipper.
     * Otherwise it returns the parsed list, which may be empty.
     */
    public List<ImageDraftImpl> handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
	    if (requestCode == cameraRequestCode) {
		List<ImageDraftImpl> images = parseCameraResult(intent);
		return images;
	    }

	    if (requestCode == albumRequestCode) {
		List<ImageDraftImpl> images = parseAlbumResult(intent);
		// In crop or video mode an untrimmed picked video is not returned now. The clipped file
		// comes back later through VideoEditTransitionActivity under albumRequestCode.
		if (cropMode || videoMode) {
		    if (handleVideoResult(intent, images)) {
			return null;
		    }
		}
		return images;
	    }
        }
	return null;
    }

    public boolean handleVideoResult(Intent data, List<ImageDraftImpl> images) {
        // Only a non-empty list whose first draft is not an image qualifies; images and empty
        // results stay with the caller.
        if(images == null || images.size() == 0 || images.get(0) == null || images.get(0).getType() == ImageDraftImpl.TYPE.IMAGE){
            return false;
        }

        // A result already marked trimed is returned as is, so a clipped video does not go to the
        // clipper a second time.
        boolean trimed = data.getExtras().getBoolean("trimed", false);
        if (!trimed){
            // Drops any earlier sticky FinishState and posts a fresh one set to true before the
            // clipper opens.
            EventBus.getDefault().removeStickyEvent(FinishState.class);EventBus.getDefault().postSticky(new FinishState(true));
            Uri uri = Uri.fromFile(new File(images.get(0).getVideoPath()));
            Logger.debug("video-clip", uri.toString());
            FtVideoClip.getINSTANCE().videoEditWithUri(activity, uri, new VideoClipCallback(this));
            return true;
        }
        return false;
    }
    
    /**
     * maxWidth and maxHeight go to AlbumActivity together with the current cropMode and videoMode.
     */
    protected void openAlbum(int selectCount, int maxWidth, int maxHeight, List<ImageDraftImpl> holderSelectedItems) {
        if (!ModifyJobDialogUtils.isAvailable(activity)) {
	    return;
        }
        AlbumActivity.start(activity, selectCount, maxWidth, maxHeight, holderSelectedItems, cropMode, videoMode, albumRequestCode);
    }
    
    /** The album, with the items already chosen marked. */
    public void openAlbum(List<ImageDraftImpl> holderSelectedItems) {
        // Copies isVideo into videoMode before the pick, and always runs as multi-select capped at
        // maxCount.
        videoMode = isVideo;
        startPick(true, maxCount, holderSelectedItems);
    }

    /** Camera or album when isShowDialog, else the album. */
    public void openPicker() {
        // With maxCount 1 the pick is single, so the album route is the system picker; above 1 it
        // is AlbumActivity. Each call starts from an empty held list.
        if (isShowDialog) {
            new ImageSourceDialog(activity, this).showPickDialog(maxCount > 1, maxCount, new ArrayList<ImageDraftImpl>());
        } else {
            startPick(maxCount > 1, maxCount, new ArrayList<ImageDraftImpl>());
        }
    }

    /** Up to maxCount images (several when multi) from the album; withVideo lets it offer videos too. */
    public void selectImages(boolean multi, int maxCount, List<ImageDraftImpl> holderSelectedItems, boolean withVideo) {
        videoMode = withVideo;
        startPick(multi, maxCount, holderSelectedItems);
    }

    /**
     * A single pick uses the system image picker; a multi pick uses AlbumActivity with selectCount
     * and the held items. Nothing starts when ModifyJobDialogUtils.isAvailable returns false.
     */
    protected void startPick(boolean isMulti,
			     int selectCount,
			     List<ImageDraftImpl> holderSelectedItems) {
        if (!ModifyJobDialogUtils.isAvailable(activity)) {
	    return;
        }
        if (!isMulti) {
	    try {
		Intent intent = new Intent(Intent.ACTION_PICK,
					   MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		AnalyticsReporter.reportSelectPicture(activity);
		activity.startActivityForResult(intent, albumRequestCode);
            } catch (Exception ex) {
		// Only a missing picker app is reported to the user; other launch errors are dropped.
		if (ex instanceof ActivityNotFoundException) {
                    ToastUtils.showToast(activity, R.string.wrong_phone_version);
		}
	    }
        } else {
	    AlbumActivity.start(activity, selectCount, holderSelectedItems, cropMode, videoMode, albumRequestCode);
        }
    }
    
    /**
     * Same routes as startPick, but first stores cropMode on the host so the later result handling
     * sees the same value.
     */
    protected void startPickWithCrop(boolean isMulti, int selectCount, List<ImageDraftImpl> holderSelectedItems, boolean cropMode) {
        if (!ModifyJobDialogUtils.isAvailable(activity)) {
	    return;
        }
        this.cropMode = cropMode;
        if (!isMulti) {
	    try {
		Intent intent = new Intent(Intent.ACTION_PICK,
					   MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		AnalyticsReporter.reportSelectPicture(activity);
		activity.startActivityForResult(intent, albumRequestCode);
            } catch (Exception ex) {
		if (ex instanceof ActivityNotFoundException) {
                    ToastUtils.showToast(activity, R.string.wrong_phone_version);
		}
	    }
        } else {
	    AlbumActivity.start(activity, selectCount, holderSelectedItems, cropMode, videoMode, albumRequestCode);
        }
    }
    
    /**
     * Only builds a unique .jpg path in the primary directory; no file is created here.
     */
    private String createImageFile() {
        return systemManagers.getPrimaryDirectory() + File.separator + UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * A fixed name, so every recording reuses one file and startVideoRecord deletes the old one
     * first.
     */
    public String getVideoTempPath() {
        return systemManagers.getSecondaryDirectory() + File.separator + "cutt.camera.temp.mp4";
    }

    private File getVideoTempFile() {
        return new File(getVideoTempPath());
    }
    
    /**
     * Renames the file into the primary directory under a fresh name. Returns null when the source
     * is missing or the rename fails.
     */
    private String moveToCacheFile(String path) {
        File srcFile = new File(path);
        if (srcFile.exists()) {
            String cacheFile = createImageFile();
            if (srcFile.renameTo(new File(cacheFile))) {
                return cacheFile;
            }
        }
        return null;
    }
    
    protected void openCamera() {
        int sdkVersion = activity.getApplicationInfo().targetSdkVersion;
        if (sdkVersion >= Build.VERSION_CODES.M) {// targetSdk 23+ needs a runtime permission request
	    // For targets 23 and up, the outcome of the CAMERA request goes to
	    // CameraPermissionCallback.
	    XXPermissions.with(activity)
		.permission(Manifest.permission.CAMERA)
		.request(new CameraPermissionCallback(this));
        } else {
	    startCamera();
        }
    }
    
    final void startCamera() {
        // Without camera permission, a confirm dialog offers to open settings instead of launching
        // the camera.
        if (!CameraCapabilityCheck.checkCameraPermission()) {
	    AlertDialogBuilder.showConfirmDialog(activity,
				 LayoutInflater.from(activity),
				 "申请权限",
				 "该功能需要获取相机权限，请在应用权限中开启",
				 "去开启",
				 new OpenSettingsClickListener(this),
				 new EmptyClickListener(this));
        } else {
	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    // Stored so buildImageList can find the photo when the camera returns no file URI.
	    EXTRA_OUTPUT = createImageFile();
	    File file = new File(EXTRA_OUTPUT);
	    // Any old file at the path is removed and an empty one created; a failed create is only
	    // logged.
	    file.delete();
	    try {
		file.createNewFile();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
        
	    // From Android N on, file URIs cannot be handed to other apps, so a FileProvider URI with
	    // read and write grants is used. Its authority is the pkgName string plus
	    // ".cuttFileProvider".
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		//授权给文件
		Uri uri = FileProvider.getUriForFile(activity, activity.getResources().getString(R.string.pkgName) + ".cuttFileProvider", file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
	    } else {
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
	    }

	    intent.putExtra("orientation", 0);
	    AnalyticsReporter.reportTakePicture(activity);
	    try {
		activity.startActivityForResult(intent, cameraRequestCode);
	    } catch (Exception e) {
		ToastUtils.showToast(activity, R.string.alert_camera_take_fail);
	    }
        }
    }

    protected void requestVideoRecord(List<ImageDraftImpl> holderSelectedItems) {
        int sdkVersion = activity.getApplicationInfo().targetSdkVersion;
        if (sdkVersion >= Build.VERSION_CODES.M) {// targetSdk 23+ needs a runtime permission request
	    // Asks for CAMERA and RECORD_AUDIO, and hands the held items to PhotoPermissionCallback.
	    XXPermissions.with(activity)
		.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
		.request(new PhotoPermissionCallback(this, holderSelectedItems));
        } else {
	    startVideoRecord(holderSelectedItems);
        }
    }

    final void startVideoRecord(List<ImageDraftImpl> holderSelectedItems) {
        File tempFile = getVideoTempFile();
        // Clears the previous recording at the shared temp path.
        tempFile.delete();
        AnalyticsReporter.reportTakePicture(activity);
        try {
	    // The feature code follows the type of the first held item: an image gives 257 and a video
	    // 258. With nothing held, videoMode chooses between the plain launch and 258.
	    if(holderSelectedItems != null && holderSelectedItems.size() != 0) {
		if(holderSelectedItems.get(0).getType() == ImageDraftImpl.TYPE.IMAGE) {  // 已经选择了图文，需要拍照
		    VideoRecordActivity.startWithFeature(activity, 257, cameraRequestCode);
		} else {  // 已经选择了视频，需要拍摄视频
		    VideoRecordActivity.startWithFeature(activity, 258, cameraRequestCode);
		}
	    } else {
		if(!videoMode)
		    VideoRecordActivity.start(activity, cameraRequestCode);
		else
		    VideoRecordActivity.startWithFeature(activity, 258, cameraRequestCode);
	    }
        } catch (Exception e) {
	    ToastUtils.showToast(activity, R.string.alert_camera_take_fail);
        }
    }
 
    /**
     * Overridable hook; by default it only builds the list from the Intent.
     */
    protected List<ImageDraftImpl> parseResultForRequest(int requestCode, Intent data) {
        return buildImageList(requestCode, data);
    }
    
    private ImageDraftImpl uriToImageDraft(Uri uri) {
        // A null or schemeless URI, or any scheme other than content and file, gives null.
        if (uri == null || StringUtils.isBlank(uri.getScheme())) {
	    return null;
        }
        // Uri content 形式
        else if (uri.getScheme().equals("content")) {
	    Cursor cursor = null;
	    ImageDraftImpl img = null;
	    try {
		// DATA supplies the path and ORIENTATION the stored rotation. When DATA is null,
		// UriPathUtils resolves the path instead.
		String[] fields = new String[] {MediaStore.Images.Media.DATA,
						MediaStore.Images.ImageColumns.ORIENTATION};
		cursor = activity.getContentResolver().query(uri, fields, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
		    int indexData = cursor.getColumnIndexOrThrow(fields[0]);
		    int indexOrientation = cursor.getColumnIndexOrThrow(fields[1]);
		    if (null != cursor.getString(indexData)) {
			img = new ImageDraftImpl(cursor.getString(indexData),
						 cursor.getInt(indexOrientation),
						 true, 0, 0);
		    } else {
			UriPathUtils.PathOrientation path =
			    UriPathUtils.getPathFromUri(activity, uri);
			if (path != null) {
			    img = new ImageDraftImpl(path.getPath(), path.getOrientation(), true, 0, 0);
			}
		    }
		}
	    } finally {
		// Closed on every path, including when getColumnIndexOrThrow throws.
		if (cursor != null) {
		    cursor.close();
		}
	    }
	    return img;
        }

        // Uri Path 形式
        else if (uri.getScheme().equals("file")) {
	    String path = uri.getPath();
	    // A file URI carries no rotation, so orientation is 0.
	    return new ImageDraftImpl(path, 0, true, 0, 0);
        }
	return null;
    }
    
    private List<ImageDraftImpl> buildImageList(int requestCode, Intent data) {
        List<ImageDraftImpl> result = new ArrayList<ImageDraftImpl>(0);
        String takePhotoImagePath = null;
        if (data != null && (data.getExtras() != null || data.getData() != null)) {
            if (requestCode == albumRequestCode) {
                // AlbumActivity's selection is looked up in ZhiyueBundle by the timestamp in the
                // "image" extra. When found, that list is returned and nothing else is read.
                long timestamp = data.getLongExtra("image", 0L);
                List<ImageDraftImpl> drafts = (List<ImageDraftImpl>) ZhiyueBundle.getInstance().peek(timestamp);
                if (drafts != null) {
                    for (ImageDraftImpl draft : drafts) {
                        result.add(draft);
                    }
                    return result;
                } else {
                    // Without a bundled list the picker's URI is used; a draft with no path leaves
                    // the list empty.
                    Uri uri = data.getData();
                    if (uri != null) {
                        ImageDraftImpl draft = uriToImageDraft(uri);
                        if (draft != null && StringUtils.hasContent(draft.getPath())) {
                            result.add(draft);
                        }
                        return result;
                    }
                }
               
                
            } else if (data.getData() != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (requestCode == albumRequestCode) {
                        ImageDraftImpl draft = uriToImageDraft(uri);
                        if (draft != null && StringUtils.hasContent(draft.getPath())) {
                            result.add(draft);
                        }
                        return result;
                    } else if (requestCode == cameraRequestCode) {
                        // A file URI is moved into the primary directory, keeping the original
                        // path if the move fails. Other schemes fall back to the startCamera path
                        // when that file exists.
                        String picturePath = "file".equals(uri.getScheme()) ? uri.getPath() : null;
                        if (picturePath != null) {
                            String cacheFile = moveToCacheFile(picturePath);
                            takePhotoImagePath = cacheFile != null ? cacheFile : picturePath;
                        } else {
                            File f = new File(EXTRA_OUTPUT);
                            if (f.exists()) {
                                takePhotoImagePath = EXTRA_OUTPUT;
                            }
                        }
                    }

                }
            }
            // In crop mode a "path" extra overrides any path found above, for either request code.
            if(cropMode && data.getExtras() != null && data.getExtras().getString("path") != null) {
                takePhotoImagePath = data.getExtras().getString("path");
            }
        } else if (requestCode == cameraRequestCode) {
            // A camera app may return no data at all, so the file named in EXTRA_OUTPUT is checked
            // directly.
            File f = new File(EXTRA_OUTPUT);
            if (f.exists()) {
                takePhotoImagePath = EXTRA_OUTPUT;
            }
        }
        
        // The scan broadcast makes a new camera file visible to the media store; album paths are
        // not scanned.
        if (requestCode == cameraRequestCode && StringUtils.hasContent(takePhotoImagePath)) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					      Uri.fromFile(new File(takePhotoImagePath))));
        }
        
        ImageDraftImpl img = null;    
        if(StringUtils.hasContent(takePhotoImagePath)) {
            // A path ending in .mp4 becomes a video draft, typed TAKE for the camera code and PEEK
            // otherwise. Any other path becomes an image draft rotated by its EXIF tag.
            if(takePhotoImagePath.endsWith(".mp4")){
                img = new ImageDraftImpl(
					 takePhotoImagePath,
					 0,
					 0,
					 0,
					 takePhotoImagePath,
					 0L,
					 0L,
					 ImageDraftImpl.TYPE.VIDEO,
					 true,
					 (requestCode== cameraRequestCode) ?
					 ImageDraftImpl.VIDEO_TYPE.TAKE : ImageDraftImpl.VIDEO_TYPE.PEEK);
            } else {
		img = new ImageDraftImpl(takePhotoImagePath, readExifRotation(takePhotoImagePath), true, 0, 0);
            }
            result.add(img);
        }
        return result;
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees. Any other value, a blank path or a read
     * error gives 0, and read errors are also reported to analytics.
     */
    private int readExifRotation(String path) {
	try {
	    if (StringUtils.isBlank(path)) {
		return 0;
	    }
	    ExifInterface exif = new ExifInterface(path);
	    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	    switch (orientation) {
	    case ExifInterface.ORIENTATION_ROTATE_90:
		return 90;
	    case ExifInterface.ORIENTATION_ROTATE_180:
		return 180;
	    case ExifInterface.ORIENTATION_ROTATE_270:
		return 270;
	    default:
		break;
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	    AnalyticsReporter.logReadCommonIoException("rotate " + path);
	}
	return 0;
    }
}
