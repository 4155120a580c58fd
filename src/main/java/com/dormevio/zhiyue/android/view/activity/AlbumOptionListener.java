/*
 * Acts on a choice in the album-only sheet built by ImageSourceDialog. The first option opens the
 * album for that dialog's ImagePickerHost and then dismisses the sheet through the dialog's stored
 * field. The second option only dismisses the sheet.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;

import java.util.List;

class AlbumOptionListener implements DialogInterface.OnClickListener {
    final ImageSourceDialog pickDialog;
    final int maxWidth;
    final int maxHeight;
    final boolean useAlbum;
    final int selectCount;
    final List images;

    AlbumOptionListener(ImageSourceDialog pickDialog,
			int maxWidth,
			int maxHeight,
			boolean useAlbum,
			int selectCount,
			List images) {
	this.pickDialog = pickDialog;
	this.maxWidth = maxWidth;
	this.maxHeight = maxHeight;
	this.useAlbum = useAlbum;
	this.selectCount = selectCount;
	this.images = images;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	switch (which) {
        case 0:
	    // When both limits are 0, useAlbum goes to startPick as its multi flag. Any nonzero size
	    // opens the size-limited album with selectCount and the held images.
	    if (maxWidth == 0 && maxHeight == 0) {
		pickDialog.imagePicker.startPick(useAlbum, selectCount, images);
	    } else {
		pickDialog.imagePicker.openAlbum(selectCount, maxWidth, maxHeight, images);
	    }
	    pickDialog.dialog.dismiss();
	    break;
            
        case 1:
	    dialog.dismiss();
	    break;

        default:
	    break;
	}
    }
}
