package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ActivityUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

/**
 * A tap on the picture opens its link in the app's browser; a picture without link does nothing.
 */
class VImageViewClickListener implements View.OnClickListener {
    final VImageView view;
    final String linkUrl;

    VImageViewClickListener(VImageView view, String linkUrl) {
        this.view = view;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ActivityUtils.scanForActivity(v.getContext());
        if (!TextUtils.isEmpty(linkUrl) && activity != null) {
            LinkRouter.open(activity, LinkRouter.TYPE_URL, linkUrl);
        }
    }
}
