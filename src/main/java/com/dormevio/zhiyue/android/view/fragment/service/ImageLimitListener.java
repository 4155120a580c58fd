/*
 * Shows a toast when an image selection reaches its cap. Once count is equal to or above
 * maxImageCount, for example 9 of 9, the images-reach-limit message appears; below the cap nothing
 * happens.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ImageSelector;

class ImageLimitListener implements ImageSelector.OnSelectionChangeListener {
    final ServiceProductEditFragment fragment;

    ImageLimitListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int maxImageCount, int count) {
        if (count >= maxImageCount) {
            ToastUtils.showToast(this.fragment.getActivity(), R.string.images_reach_limit);
        }
    }
}
