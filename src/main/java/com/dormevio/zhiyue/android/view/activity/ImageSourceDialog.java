/*
 * Shows an action sheet asking where images should come from and passes the choice to an
 * ImagePickerHost. The overloads funnel into two builders. The seven-argument one shows the
 * capture and album options, or caller options, with PickOptionListener. The isOnlySelect one
 * shows album and cancel with AlbumOptionListener. The shown Dialog is kept in a field because
 * both listeners dismiss it through this object.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.view.widget.ActionSheetDialog;

import java.util.List;

public class ImageSourceDialog {
    final Activity activity;
    final ImagePickerHost imagePicker;
    /**
     * Replaced on each show. The listeners dismiss whatever it holds, so it must be the sheet they
     * were built for.
     */
    Dialog dialog;
    /**
     * Order matters: PickOptionListener treats index 0 as the capture option and index 1 as the
     * album.
     */
    final CharSequence[] options = new CharSequence[] { "拍照", "从相册中选" };

    public ImageSourceDialog(Activity activity, ImagePickerHost imagePicker) {
        this.activity = activity;
        this.imagePicker = imagePicker;
    }

    /*
     * ShowPick get parameters parameters include how many images allows to
     * select at one time
     */

    public void showPickDialog(boolean isCan, int maxCount,
            List<ImageDraftImpl> holderSelectedItems) {
        showPickDialog(isCan, maxCount, 0, 0, holderSelectedItems, null);
    }

    public void showPickDialog(boolean isMulti, int maxCount,
            List<ImageDraftImpl> holderSelectedItems, CharSequence[] options) {
        showPickDialog(isMulti, maxCount, 0, 0, holderSelectedItems, null, options);
    }

    public void showPickDialog(boolean multi, int maxCount,
			       List<ImageDraftImpl> selected,
			       DialogInterface.OnCancelListener cancelListener) {
        showPickDialog(multi, maxCount, 0, 0, selected, cancelListener);
    }

    public void showPickDialog(boolean isMulti, int maxCount, int maxWidth,
            int maxHeight, List<ImageDraftImpl> holderSelectedItems) {
        showPickDialog(isMulti, maxCount, maxWidth, maxHeight,
                holderSelectedItems, null);
    }

    public void showPickDialog(boolean isMulti, int maxCount, int maxWidth,
			       int maxHeight,
			       List<ImageDraftImpl> holderSelectedItems,
			       DialogInterface.OnCancelListener onCancelListener) {
        showPickDialog(isMulti, maxCount, maxWidth, maxHeight,
                holderSelectedItems, onCancelListener, null);
    }

    public void showPickDialog(boolean isMulti,
			       int maxCount,
			       int maxWidth,
			       int maxHeight,
			       List<ImageDraftImpl> holderSelectedItems,
			       DialogInterface.OnCancelListener onCancelListener,
			       CharSequence[] options) {
        // Caller options replace only the labels; PickOptionListener still reads index 0 as
        // capture and index 1 as album.
        if (options == null) {
            options = this.options;
        }
        // Widths and heights of 0 make the listener use startPick rather than the size-limited
        // album.
        dialog = ActionSheetDialog.create(activity,
				     activity.getLayoutInflater(),
				     activity.getString(R.string.btn_select_pic),
				     options,
				     new PickOptionListener(this, holderSelectedItems, maxWidth, maxHeight,
							    isMulti, maxCount),
				     onCancelListener);
        dialog.show();
    }

    public void showPickDialog(boolean isCan, int maxCount,
            List<ImageDraftImpl> holderSelectedItems, boolean isOnlySelect) {
        showPickDialog(isCan, maxCount, 0, 0, holderSelectedItems,
                isOnlySelect, null);
    }

    public void showPickDialog(boolean isMulti, int maxCount, int maxWidth, int maxHeight,
			       List<ImageDraftImpl> holderSelectedItems,
			       boolean isOnlySelect,
			       DialogInterface.OnCancelListener cancelListener) {
        if (!isOnlySelect) {
            showPickDialog(isMulti, maxCount, 0, 0, holderSelectedItems, null);
        } else {
            // Index 0 opens the album and index 1 only dismisses, matching AlbumOptionListener.
            CharSequence[] item = {"从相册中选", "取消"};

            dialog = ActionSheetDialog.create(activity, activity.getLayoutInflater(), activity.getString(R.string.btn_select_pic),
                    item, new AlbumOptionListener(this, maxWidth, maxHeight,
                            isMulti, maxCount, holderSelectedItems), cancelListener);
            dialog.show();
        }
    }
}
