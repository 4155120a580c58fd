/*
 * Applies a radius picked in the popup: the chosen entry's name becomes the displayed radius text
 * and its id becomes the fragment's radius value, so the label and the stored value come from the
 * same entry.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.article.RadiusPickerPopup;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;

class ServiceAccountSelectedListener implements RadiusPickerPopup.OnRadiusSelectedListener {
    final ServiceProductEditFragment fragment;

    ServiceAccountSelectedListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRadiusSelected(IdNameMeta fenceRadiusRespMeta) {
        this.fragment.radiusText.setText(fenceRadiusRespMeta.getName());
        this.fragment.radius = fenceRadiusRespMeta.getId();
    }
}
