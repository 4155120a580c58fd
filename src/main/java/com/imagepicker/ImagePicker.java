package com.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.imagepicker.activity.ImagePickerActivity;
import com.imagepicker.manager.SelectionManager;

import java.util.List;

/**
 * Settings of the image and video picker, and its start. The picked paths come back in
 * onActivityResult as the string list extra "selectItems".
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_ITEMS = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String allAlbumName = "全部";
    private boolean showCamera = true;
    private boolean showImage = true;
    private boolean showVideo;
    private boolean showThemeShoot;
    private boolean showGif = true;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private int selectedCount;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setAllAlbumName(String allAlbumName) {
        this.allAlbumName = allAlbumName;
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker setShowImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /**
     * The server's video rules are loaded: the camera tile opens the video screen with its theme entry.
     */
    public ImagePicker setShowThemeShoot(boolean showThemeShoot) {
        this.showThemeShoot = showThemeShoot;
        return this;
    }

    public ImagePicker setShowGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public ImagePicker setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePicker setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
        return this;
    }

    /**
     * Items the caller already holds; they take their share of the select limit.
     */
    public ImagePicker setSelectedImages(List<?> selectedImages) {
        selectedCount = selectedImages == null ? 0 : selectedImages.size();
        return this;
    }

    public String getAllAlbumName() {
        return allAlbumName;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isShowThemeShoot() {
        return showThemeShoot;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /**
     * Starts with an empty selection of at most the select limit less the items already held (one
     * in single mode).
     */
    public void start(Activity activity, int requestCode) {
        SelectionManager.getInstance().removeAll();
        SelectionManager.getInstance().setMaxCount(multiMode ? Math.max(selectLimit - selectedCount, 0) : 1);
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
