/*
 * Opens the image picker on the share screen when the post has at least two images. On first use
 * it inflates the selector layout from a ViewStub and keeps it on the ShareActivity. Each click
 * hides the panel, shows the selector and rebuilds its row of thumbnails, one per ImageInfo. Each
 * thumbnail is wired to a ShareImageItemListener that picks the image and swaps the views back.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareImageToggleListener implements View.OnClickListener {
    final ShareActivity owner;
    final View panel;
    final ImageView previewView;

    ShareImageToggleListener(ShareActivity shareActivity, View view, ImageView imageView) {
        this.owner = shareActivity;
        this.panel = view;
        this.previewView = imageView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With zero or one image there is nothing to choose; onClickEventExit still runs before
        // returning so the enter and exit instrumentation calls stay paired.
        if (owner.imageInfos == null || owner.imageInfos.size() < 2) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A ViewStub can be inflated only once, so the inflated view is cached in
        // owner.imageSelector and reused on later clicks.
        if (owner.imageSelector == null) {
            ViewStub vs = (ViewStub) owner.findViewById(R.id.selector_holder);
            vs.setLayoutResource(R.layout.share_img_selector);
            owner.imageSelector = vs.inflate();
            owner.imageSelector.setMinimumHeight(135);
        }

        owner.imageSelector.setVisibility(View.VISIBLE);
        panel.setVisibility(View.INVISIBLE);
        LinearLayout layout = (LinearLayout) owner.imageSelector
                .findViewById(R.id.share_image_list);
        // Clearing first stops repeated clicks from stacking duplicate thumbnails.
        layout.removeAllViews();

        // Sizes are in pixels, and this one params object is shared by every thumbnail.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(135, 135);
        params.setMargins(2, 0, 2, 0);

        for (ImageInfo info : owner.imageInfos) {
            ImageView view = new ImageView(owner.getApplicationContext());
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String imageId = info.getImageId();
            owner.loadImage(view, imageId);

            view.setOnClickListener(new ShareImageItemListener(this, imageId));
            layout.addView(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
