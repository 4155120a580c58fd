/*
 * Pairs an ImageDraftImpl with the ImageView and root View that display it. Unlike the other types
 * here, it does not implement Serializable. All three references are plain setters and getters
 * with no checks.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import android.view.View;
import android.widget.ImageView;

public class ImagePostShow {
    private ImageDraftImpl imageDraft;
    private ImageView imageView;
    private View rootView;

    public ImageDraftImpl getImageDraft() {
        return imageDraft;
    }

    public void setImageDraft(ImageDraftImpl imageDraft) {
        this.imageDraft = imageDraft;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
