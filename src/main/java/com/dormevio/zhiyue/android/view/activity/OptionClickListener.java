/*
 * Handles the image action sheet built by ImagePickerHelper.showImageOptions. Position 0 starts a
 * fresh pick through the helper's ImagePickerHost, 1 removes the current draft and notifies the
 * caller's callback, and 2 only closes the sheet.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.util.ArrayList;

class OptionClickListener implements DialogInterface.OnClickListener {
    final ImagePickerHelper owner;
    final View view;
    final ImagePickerHelper.OnOptionSelectedListener callback;

    OptionClickListener(ImagePickerHelper owner, View view, ImagePickerHelper.OnOptionSelectedListener callback) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                dialog.dismiss();
                owner.imageSelector.startPick(true, 1, new ArrayList<ImageDraftImpl>());
                break;
            case 1:
                ImageDraftImpl imageDraft = (ImageDraftImpl) view
                        .getTag();
                // Only the helper's draft field is cleared here and the ImageView is not changed;
                // the callback, which receives position 1, is the hook for updating the view.
                owner.imageDraft = null;
                // A null callback is allowed; the draft is then cleared without notice.
                if (callback != null) {
                    callback.onOptionSelected(which);
                }
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
