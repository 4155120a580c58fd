/*
 * Contract for ad data that also answers INullable. It defines media type codes, third-party ad
 * source codes and three preset description texts, followed by the accessors each implementation
 * supplies.
 */
package com.wellatro.adsdk.video.ad;

import android.view.View;

import com.wellatro.adsdk.video.INullable;

public interface IAdInfoData extends INullable {

    /**
     * Media type codes for setType. 0 is unknown, which is also what NullableAdInfoData returns
     * from getType.
     */
    int TYPE_UNKNOWN  = 0;
    int TYPE_VIDEO    = 1;
    int TYPE_GIF      = 2;
    int TYPE_IMAGE    = 3;

    int AD_TENCENT  = 1;
    int AD_BAIDU    = 4;
    int AD_TOUTIAO  = 5;

    String DESC_DOWNLOAD    = "立即下载";
    String DESC_OPEN        = "打开";
    String DESC_DETAIL      = "查看详情";

    void setImageUrl(String url);

    String getImageUrl();

    void setDuration(int d);

    int getDuration();

    void setDesc(String desc);

    String getDesc();

    int getType();

    void setType(int type);

    int getThirdAdType();

    void setThirdAdType(int tagId);

    void setThirdAdView(View view);

    View getThirdAdView();

}
