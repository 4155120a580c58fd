package com.wellatro.adsdk.core.feedad.view;

import android.content.Context;
import android.widget.ImageView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.core.feedad.view.base.AdBaseView;
import com.wellatro.adsdk.helper.ImageLoaderHelper;

/**
 * Feed ad card of template 40: title, the ad image and the bottom panel.
 */
public class AdCardView40 extends AdBaseView {

    public AdCardView40(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yd_ad_card;
    }

    @Override
    public void loadImage() {
        ImageLoaderHelper.displayImage((ImageView) findViewById(R.id.imgAd), mAdCard.getImageUrl());
    }
}
