/*
 * Acts on a choice in the capture-or-album sheet for the ImagePickerHost held by
 * ImageSourceDialog, then dismisses that sheet through the dialog's stored field.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;

import java.util.List;

class PickOptionListener implements DialogInterface.OnClickListener {
    final ImageSourceDialog pickDialog;
    final List images;
    final int maxWidth;
    final int maxHeight;
    final boolean useAlbum;
    final int selectCount;

    PickOptionListener(ImageSourceDialog pickDialog,
		       List images,
		       int maxWidth,
		       int maxHeight,
		       boolean useAlbum,
		       int selectCount) {
	this.pickDialog = pickDialog;
	this.images = images;
	this.maxWidth = maxWidth;
	this.maxHeight = maxHeight;
	this.useAlbum = useAlbum;
	this.selectCount = selectCount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	switch (which) {
        case 0:
	    // In cropMode the first option records video with the held items instead of taking a
	    // photo.
	    if (pickDialog.imagePicker.cropMode) {
		pickDialog.imagePicker.requestVideoRecord(images);
	    } else {
		pickDialog.imagePicker.openCamera();
	    }
	    pickDialog.dialog.dismiss();
	    break;
            
        case 1:
	    // When both sizes are 0, startPick runs with useAlbum as its multi flag; any nonzero size
	    // uses the size-limited album.
	    if (maxWidth == 0 && maxHeight == 0) {
		pickDialog.imagePicker.startPick(useAlbum, selectCount, images);
	    } else {
		pickDialog.imagePicker.openAlbum(selectCount, maxWidth, maxHeight, images);
	    }
	    pickDialog.dialog.dismiss();
	    break;

        default:
	    break;
	}
    }
}
