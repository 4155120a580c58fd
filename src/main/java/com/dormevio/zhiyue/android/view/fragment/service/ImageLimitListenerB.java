/*
 * Shows the images-reach-limit toast once count reaches or passes maxImageCount, for example 6 of
 * 6. Below the cap, for example 5 of 6, it stays silent.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ImageSelector;

class ImageLimitListenerB implements ImageSelector.OnSelectionChangeListener {
    final ServiceProductEditFragment fragment;

    ImageLimitListenerB(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int maxImageCount, int count) {
        if (count >= maxImageCount) {
            ToastUtils.showToast(this.fragment.getActivity(), R.string.images_reach_limit);
        }
    }
}
